/*
 * Shows emotion icons in a grid and inserts the chosen emotion's spannable text at the cursor of a
 * linked EditText. calSizeForContainEmotion must run before buildEmotions, because it fills the
 * static column, size and padding values that buildEmotions reads. Those values are shared by
 * every instance, and the last call wins.
 */
package com.pelvavex.live.imkit.view.emotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.imkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情布局
 */

public class EmotionView extends GridView {
    public EditText mEditText;
    public static int sNumColumns;
    public static int sNumRows;
    public static int sEmotionSize;
    public static int sPadding;

    public static class EmotionAdapter extends BaseAdapter {
        public List<Emotion> mEmotions;
        public Context mContext;

        public EmotionAdapter(Context context, List<Emotion> emotions) {
            // A null list becomes an empty one, so the grid shows no items and the click handler
            // is never reached.
            mEmotions = emotions == null ? new ArrayList<Emotion>() : emotions;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mEmotions.size();
        }

        @Override
        public Object getItem(int position) {
            return mEmotions.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View item, ViewGroup viewGroup) {
            // A recycled view is reused, and only its image is replaced.
            if (item == null) {
                item = LayoutInflater.from(mContext).inflate(R.layout.oim_vh_emotion_item_layout, viewGroup, false);
            }
            ImageView emoImage = item.findViewById(R.id.image);
            emoImage.setImageResource(((Emotion) getItem(i)).drawableRes);
            return item;
        }
    }

    public EmotionView(Context context, EditText editText) {
        super(context);
        mEditText = editText;
    }

    /**
     * Returns how many 50dp cells fit. Example: at density 3 a cell is 150 px, so 1080×600 px
     * gives 7 columns, 4 rows and 28 emotions. Integer division drops the leftover space, and a
     * side under 50dp gives 0.
     */
    public static int calSizeForContainEmotion(Context context, int width, int height) {
        sPadding = CommonUtils.dp2px(context,5);
        sEmotionSize = CommonUtils.dp2px(context,50);
        sNumColumns = width / sEmotionSize;
        sNumRows = height / sEmotionSize;

        return sNumColumns * sNumRows;
    }

    public void buildEmotions(final List<Emotion> data) {
        setNumColumns(sNumColumns);
        // The bottom gets 40dp extra, and with clipToPadding off, items scroll through the padding
        // instead of being cut off at its edge.
        setPadding(sPadding, sPadding, sPadding, sPadding + CommonUtils.dp2px(getContext(), 40));
        setClipToPadding(false);
        setAdapter(new EmotionAdapter(getContext(), data));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the list passed here, which is the list the adapter holds whenever it
                // is not null.
                Emotion emotion = data.get(position);
                // 在当前光标处插入表情
                int cursor = mEditText.getSelectionStart();
                mEditText.getEditableText().insert(cursor, EmojiSpanBuilder.buildEmotionSpannable(getContext(), emotion.text));
            }
        });
    }
}
