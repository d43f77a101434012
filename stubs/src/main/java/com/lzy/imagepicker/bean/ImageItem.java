/*
 * Stand-in for com.lzy.imagepicker.bean.ImageItem (ImagePicker 0.6.x, a JCenter-era library that no
 * registry serves now): one picked image, by its file path. The image item layouts show it; an
 * empty path is the "add" cell.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Only the path here; the library's item also holds name, size, width, height, mime type and add
 * time.
 */
public class ImageItem implements Serializable {

    public String path;
}
