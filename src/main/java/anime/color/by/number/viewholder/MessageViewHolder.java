/*
 * Holds one message row's text and image, and pads the image on all sides by 20/1080 of the screen
 * width.
 */
package anime.color.by.number.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anime.color.by.number.R;
import com.blankj.utilcode.util.ScreenUtils;
import strings.codec.runtime.StringDecoder;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    public TextView messageText;
    public ImageView squareImage;

    public MessageViewHolder(View view) {
        super(view);
        messageText = view.findViewById(R.id.txt_message);
        squareImage = view.findViewById(R.id.img_square);
        // On a 1440-pixel screen this is 20/1080·1440 ≈ 26.7, truncated to 26.
        final int ivPadding = (int) (20 / 1080.0 * ScreenUtils.getScreenWidth());
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + ivPadding);
        squareImage.setPadding(ivPadding, ivPadding, ivPadding, ivPadding);
    }
}
