/*
 * Data binding adapters let layout attributes drive views: Glide image loading, frame and rotation
 * animations, bold text, colored text ranges, EditText cursor placement and AudioSeekBar progress.
 * Each adapter is a static method on a singleton object, and generated binding code calls it
 * whenever a bound value changes. No state is kept between calls, so each call works only from its
 * arguments and the view's current state. The image adapters build one Glide bitmap request and
 * choose its placeholder and transform from the attributes. The animation adapters start, reverse
 * or clear an animation based on a boolean.
 */
package com.pelvavex.redcamp.helper.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.view.widget.AudioSeekBar

import kotlin.jvm.JvmStatic

object DataBindingUtil {

    @JvmStatic
    @BindingAdapter(value = ["imageUrl","placeHolder","error","scaleType"],requireAll = false)
    fun loadImage(imageView: ImageView, imageUrl: String?, holderDrawable: Drawable?, errorDrawable: Drawable?,scaleType:String?="centerCrop") {
        // A null url is treated as empty, so the request still has a model and the check below
        // shows the error drawable as the placeholder.
        val url = imageUrl ?: ""
        val requestOptions =
            GlideApp.with(imageView.context)
                .asBitmap()
                .load(url)
                .error(errorDrawable)

        if (url.isEmpty()) {
            requestOptions.placeholder(errorDrawable)
        } else {
            requestOptions.placeholder(holderDrawable)
        }

        // With requireAll = false, an unset scaleType arrives as null rather than the Kotlin
        // default, so null and any unknown value fall to centerCrop. fitXY loads at original size
        // and caches both source and result on disk.
        when (scaleType) {
            "fitXY" -> requestOptions.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
            "centerInside" -> requestOptions.centerInside()
            else -> requestOptions.centerCrop()
        }

        requestOptions.into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["longImageUrl","placeHolder","error","scaleType"],requireAll = false)
    fun loadLongImage(imageView: ImageView, imageUrl: String?, holderDrawable: Drawable?, errorDrawable: Drawable?,scaleType:String?="centerCrop") {
        val url = imageUrl ?: ""
        val requestOptions =
            GlideApp.with(imageView.context)
                .asBitmap()
                .load(url)
                .error(errorDrawable)

        if (url.isEmpty()) {
            requestOptions.placeholder(errorDrawable)
        } else {
            requestOptions.placeholder(holderDrawable)
        }

        // Unlike loadImage, the fitXY case delivers the bitmap to a custom target instead of
        // binding it straight to the ImageView, so oversized bitmaps can be resampled first.
        when (scaleType) {
            "fitXY" -> requestOptions.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val bitmapWidth = resource.width
                    val bitmapHeight = resource.height
                    // Bitmaps larger than the OpenGL texture limit are downsampled before display
                    if (bitmapWidth > DeviceUtils.getOpenglRenderLimitValue() || bitmapHeight > DeviceUtils.getOpenglRenderLimitValue()) {
                        val height: Int

                        val normalHeight = bitmapHeight
                        // Only the height is clamped to the render limit. For example, if the
                        // limit were 4096, a 1080×9000 bitmap would get a target height of 4096.
                        height =
                            if (normalHeight > DeviceUtils.getOpenglRenderLimitValue()) DeviceUtils.getOpenglRenderLimitValue() else normalHeight

                        var imageViewWidth = imageView.measuredWidth
                        // A measured width of 0 means the view has not been laid out yet, so the
                        // screen width is used as the target width.
                        if (imageViewWidth == 0) {
                            imageViewWidth = DeviceUtils.getScreenWidth(imageView.context).toInt()
                        }

                        val sampleBitmap =
                            DeviceUtils.decodeSampledBitmap(resource, imageViewWidth, height)
                        imageView.setImageBitmap(sampleBitmap)
                    } else {
                        imageView.setImageBitmap(resource)
                    }
                }
            })
            "centerInside" -> requestOptions.centerInside().into(imageView)
            else -> requestOptions.centerCrop().into(imageView)
        }

    }

    @JvmStatic
    @BindingAdapter("seekBarProgress")
    fun seekBarProgress(audioSeekBar: AudioSeekBar, progress: Int) {
        // Pushes the bound progress value straight to the seek bar.
        audioSeekBar.progress = progress
    }

    @JvmStatic
    @BindingAdapter("animRun")
    fun setAnimDrawableRun(textView: TextView, animRun: Boolean = false) {
        // A false value does nothing, so a running animation is not stopped here.
        if(animRun){
            val drawables = textView.compoundDrawables
            if (drawables != null && drawables.isNotEmpty()) {
                // compoundDrawables is ordered left, top, right, bottom, so this takes the left
                // drawable. That drawable must be an AnimationDrawable for the cast to succeed.
                val drawable = textView.compoundDrawables[0]
                if (drawable != null) {
                    val anim = textView.compoundDrawables[0] as AnimationDrawable
                    // Skips start() when the animation is already running, so a repeated bind does
                    // not restart it from its first frame.
                    if (anim.isRunning) {
                    } else {
                        anim.start()
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("barRotationRun")
    fun setBarRotationRun(view: View, barRotationRun: Boolean = false) {
        if (barRotationRun) {
            // Tilts the view 40 degrees about its top-left corner (pivot 0,0 relative to itself)
            // over 600 ms. fillAfter keeps the view tilted after the animation ends.
            val rotateAnimation =
                RotateAnimation(
                    0.0f,
                    40.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f
                )
            rotateAnimation.interpolator = AccelerateInterpolator()
            rotateAnimation.duration = 600
            rotateAnimation.fillAfter = true
            view.startAnimation(rotateAnimation)
        } else {
            // With no animation ever set on the view, there is nothing to rotate back, so an
            // initial false bind leaves the view untouched.
            if (view.animation == null) return
            val rotateAnimation =
                RotateAnimation(
                    40F,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f
                )
            rotateAnimation.interpolator = DecelerateInterpolator()
            rotateAnimation.duration = 600
            rotateAnimation.fillAfter = true
            view.startAnimation(rotateAnimation)
        }
    }



    @JvmStatic
    @BindingAdapter("isBold")
    fun setBold(textView: TextView, isBold: Boolean = false) {
        if(isBold){
            // A null family makes the platform use its default typeface in the given style, so any
            // custom font on the view is replaced.
            textView.setTypeface(null, Typeface.BOLD)
        }else{
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }

    @JvmStatic
    @BindingAdapter("loadingBackgroundColor")
    @SuppressLint("ResourceAsColor")
    fun setLoadingBackgroundColor(layout: FrameLayout, @ColorRes color: Int = R.color.colorWhite) {
        // A resource id of 0 means no color was given, so the layout falls back to colorWhite.
        if (color == 0) {
            layout.setBackgroundColor(layout.context.color(R.color.colorWhite))
        } else {
            layout.setBackgroundColor(layout.context.color(color))
        }
    }

    @JvmStatic
    @BindingAdapter("rangeColorStart", "rangeColorEnd", "rangeColor")
    fun setRangeColor(textView: TextView, start: Int, end: Int, @ColorRes color: Int) {
        // Rebuilds the view's current text, so the text must be set before this adapter runs. For
        // example, "Hello World" with start 6 and end 11 colors "World". EXCLUSIVE_EXCLUSIVE means
        // text inserted at either edge of the span stays uncolored.
        val stringBuilder = SpannableString(textView.text)
        val colorSpan = ForegroundColorSpan(textView.resources.getColor(color))
        stringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = stringBuilder
    }

    @JvmStatic
    @BindingAdapter("rotationRun")
    fun setRotationRun(view: View, rotationRun: Boolean = false) {
        if (rotationRun) {
            // Spins the view a full turn about its center every 4 s at constant speed, repeating
            // without end. A false value clears the animation so the view returns to its unrotated
            // state.
            val rotateAnimation =
                RotateAnimation(
                    0.0f,
                    360.0f,
                    Animation.RELATIVE_TO_SELF,
                    .5f,
                    Animation.RELATIVE_TO_SELF,
                    .5f
                )
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 4000
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.fillAfter = true
            view.startAnimation(rotateAnimation)
        } else {
            view.clearAnimation()
        }
    }

    @BindingAdapter("selection")
    @JvmStatic
    fun setSelection(editText: EditText, select: Int) {
        // Only the first LengthFilter is used, and it caps the cursor position. For example, with
        // a max of 10, a select of 15 puts the cursor at 10.
        val filters: Array<InputFilter> = editText.filters
        var filter: InputFilter.LengthFilter? = null
        for (i in filters) {
            if (i is InputFilter.LengthFilter) {
                filter = i
                break
            }
        }

        filter?.let {
            if (select > it.max) {
                editText.setSelection(it.max)
            } else {
                editText.setSelection(select)
            }
        } ?: editText.setSelection(select)
    }

    @JvmStatic
    @BindingAdapter("isStartAnimal")
    fun startAnimal(imageView: ImageView, isStartAnimal: Boolean) {
        if (isStartAnimal) {
            // The ImageView's background, not its image, must be an AnimationDrawable. A false
            // value leaves any running animation going.
            val drawable = imageView.background as AnimationDrawable
            if (drawable.isRunning) {
            } else {
                drawable.start()
            }
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["currentDuration", "durationTotal"], requireAll = true)
    fun updateProgress(audioSeekBar: AudioSeekBar, currentDuration: Int, durationTotal: Int) {
        // Because requireAll = true, binding calls this only when both the current and total
        // durations are bound.
        audioSeekBar.setThumbValue(currentDuration,durationTotal)
    }

}
