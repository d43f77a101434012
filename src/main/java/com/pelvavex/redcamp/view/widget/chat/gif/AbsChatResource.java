/*
 * Turns subclass-supplied emoticon entries into the lookup tables held by SpanResource.
 * initResource records the screen density in GifDrawalbe.ration, then collects quick phrases, then
 * the entries. For each entry it resolves the Item's string ids into a key and fills maps from
 * that key to text, drawable, resource id and path. A GIF key gets its drawable from
 * getPngDrawableForGif if a subclass provides one; otherwise it gets the first decoded frame
 * scaled by the density, and the decoded GIF is cached in MyTextViewEx.
 */
package com.pelvavex.redcamp.view.widget.chat.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;

import com.pelvavex.redcamp.view.widget.chat.view.MyTextViewEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class AbsChatResource {
    public abstract void onGenseeBrowInit(List<Item> items);

    //需要扩展的表情
    public abstract void onExtraBrowInit(List<Item> items);

    /**
     * 初始化文字快捷短语
     *
     * @param context
     * @param tips
     */
    public abstract void onInitTextTips(Context context, List<String> tips);

    /**
     * Inner, not static, so each Item needs an enclosing AbsChatResource; key and textId are
     * string resource ids, drawale is an image resource id, path is stored as given.
     */
    public class Item {
        public int key;
        public int drawale;
        public int textId;
        public String path;

        public Item(int key, int textId, int drawale, String path) {
            this.key = key;
            this.drawale = drawale;
            this.textId = textId;
            this.path = path;
        }

        public Item(Item item) {
            this.key = item.key;
            this.drawale = item.drawale;
            this.textId = item.textId;
            this.path = item.path;
        }

    }

    /**
     * Iterates brow in its insertion order and returns a LinkedHashMap, so the drawable map keeps
     * the subclass's entry order.
     */
    private HashMap<String, Drawable> drawableMap(Context context,
                                                  HashMap<String, Integer> brow) {
        HashMap<String, Drawable> drawableMap = new LinkedHashMap<String, Drawable>(
                75);
        Set<String> keys = brow.keySet();
        for (String key : keys) {
            Drawable d = null;
            // Drops the first and last character before testing the suffix: a key written as
            // [a.gif] passes, a.gif alone does not, and a key shorter than two characters throws
            // StringIndexOutOfBoundsException.
            if (key.substring(1, key.length() - 1).endsWith(".gif")) {
                d = getPngDrawableForGif(context, key, brow.get(key));
				if (d == null) {
					GifDrawalbe gifDrawalbe = new GifDrawalbe(context,
							brow.get(key));
					gifDrawalbe.readFrames(false);
					MyTextViewEx.putGifDrawableCache(brow.get(key),
							gifDrawalbe);
					d = gifDrawalbe.getFrame(0);
					// A 24 by 24 frame at density 2 becomes a 48 by 48 bitmap, since zoomDrawable
					// scales both axes by ration.
					d = zoomDrawable(
							context,
							d,
							(int) (1f * d.getIntrinsicWidth() * GifDrawalbe.ration),
							(int) (1f * d.getIntrinsicHeight() *GifDrawalbe.ration));
				} else {
					MyTextViewEx.putGifDrawableCache(brow.get(key), d);
				}
            } else {
                d = context.getResources().getDrawable(brow.get(key));
            }
            drawableMap.put(key, d);
        }

        return drawableMap;
    }


    /**
     * drawable 转换成bitmap
     *
     * @param ctx
     * @return
     */
    public static Bitmap drawableToBitmap(Context ctx, Drawable drawable) {
        // Needs positive intrinsic sizes, because Bitmap.createBitmap rejects zero or negative
        // dimensions.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opaque drawables use RGB_565 to halve memory; anything with transparency keeps ARGB_8888
        // so alpha survives.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);

        return bitmap;
    }

    private List<Item> getItems() {
        List<Item> items = new ArrayList<Item>(75);
        onGenseeBrowInit(items);
        onExtraBrowInit(items);
        return items;
    }

    // 初始化表情
    private void initSourceMaps(Context context) {
        List<Item> items = getItems();
        HashMap<String, String> convertMap = new HashMap<String, String>(
                items.size());
        LinkedHashMap<String, Integer> asrtMap = new LinkedHashMap<>(
                items.size());
        HashMap<String, String> pathMap = new HashMap<String, String>(
                items.size());
        // A later item with an equal resolved key overwrites the earlier one in all three maps,
        // while asrtMap keeps the first insertion position.
        for (Item item : items) {
            String key = getString(context, item.key);
            convertMap.put(key,
                    getString(context, item.textId));
            asrtMap.put(key, item.drawale);
            pathMap.put(key, item.path);
        }
        items.clear();

        SpanResource.initTextMap(convertMap);
        SpanResource.initUiMap(drawableMap(context, asrtMap));
        SpanResource.initBrowSource(asrtMap);
        SpanResource.initSendRichMap(pathMap);
    }

    /**
     * 初始化并加载快速输入短语
     *
     * @param context
     */
    private void initTextTipList(Context context) {
        List<String> tips = new ArrayList<String>();
        onInitTextTips(context, tips);
        SpanResource.initTextTipList(tips);
    }

    /**
     * @param imgGetter <br>
     *                  void 返回类型 <br>
     *                  设置图片getter，当h和有图片标签时，用来获取相对应的图片数据 <br>
     */
    public static void setImageGetter(Html.ImageGetter imgGetter) {
        // A null argument is replaced by a getter that returns null for every source, so
        // SpanResource always receives a non-null getter.
        if (imgGetter == null) {
            imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    String debugTag = " getDrawable " + s;
                    return null;
                }
            };
        }
        SpanResource.setExtraImageGetter(imgGetter);
    }


    public static Drawable zoomDrawable(Context context, Drawable drawable,
                                        int w, int h) {

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(context, drawable);
        Matrix matrix = new Matrix();
        float scaleWidth = (float) GifDrawalbe.ration;
        float scaleHeight = (float) GifDrawalbe.ration;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height,
                matrix, true);
        BitmapDrawable newDrawable = new BitmapDrawable(context.getResources(),
                newbmp);
        // Recycles the intermediate bitmap only when createBitmap returned a new one, so the
        // bitmap wrapped by newDrawable is never freed here.
        if (newbmp != oldbmp) {
            oldbmp.recycle();
        }
        return newDrawable;
    }

    public String getString(Context context, int res_id) {
        return context.getString(res_id);
    }

    /**
     * setup Emotions and Gif
     *
     * @param context
     */
    public void initResource(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        final Context appCtx = context.getApplicationContext();
        // Must run before initSourceMaps, because GIF frames are scaled by ration while the
        // drawable map is built.
        GifDrawalbe.ration = appCtx.getResources().getDisplayMetrics().density;
        initTextTipList(appCtx);
        initSourceMaps(appCtx);
    }

    /**
     * The base version always returns null, sending every GIF key down the decode path; a subclass
     * can return a ready image, which is then cached instead.
     */
    public Drawable getPngDrawableForGif(Context context, String key, int resId) {
        return null;
    }
}
