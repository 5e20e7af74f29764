/*
 * Looks up the image views of one grid cell and sizes them in proportion to screen width, with
 * 1080 pixels as the reference width. Only squareImage, drawOk, drawOkOver and wallpaperIcon are
 * kept in public fields, and each size is truncated to whole pixels.
 */
package anime.color.by.number.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import anime.color.by.number.R;
import com.blankj.utilcode.util.ScreenUtils;
import strings.codec.runtime.StringDecoder;

public class ColorViewHolder extends RecyclerView.ViewHolder {

    public ImageView squareImage, drawOk, drawOkOver, wallpaperIcon;
    public ColorViewHolder(View view) {
        super(view);
        squareImage = view.findViewById(R.id.img_square);
        ImageView kuangWater = view.findViewById(R.id.img_KuangWater);
        drawOk = view.findViewById(R.id.DrawOk);
        drawOkOver = view.findViewById(R.id.DrawOkOver);
        ImageView videoAds=view.findViewById(R.id.videoADS);
        ImageView storeOk=view.findViewById(R.id.StoreOk);
        wallpaperIcon = view.findViewById(R.id.wallpaperIcon);
        // On a 720-pixel-wide screen this is 20/1080·720 ≈ 13.3, truncated to 13.
        final int ivPadding = ((int) (20/1080.0*ScreenUtils.getScreenWidth()));
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + ivPadding);
        squareImage.setPadding(ivPadding, ivPadding, ivPadding, ivPadding);
        final int ivSize=(int) (53/1080.0*ScreenUtils.getScreenWidth());
        // Writing into the existing layout params requires the item layout to have given each view
        // params, since getLayoutParams returns null otherwise.
        ViewGroup.LayoutParams drawOkParams = drawOk.getLayoutParams();
        drawOkParams.width = ivSize;
        drawOkParams.height = ivSize;
        drawOk.setLayoutParams(drawOkParams);
        ViewGroup.LayoutParams drawOkOverParams = drawOkOver.getLayoutParams();
        drawOkOverParams.width = ivSize;
        drawOkOverParams.height = ivSize;
        drawOkOver.setLayoutParams(drawOkOverParams);

        //wallpaper
        final int ivWallWidth=(int) (200/1080.0*ScreenUtils.getScreenWidth());
        // At exactly 1080 pixels the badge is 200 by 45. Height is scaled by width too, so the
        // aspect ratio stays fixed across screens.
        final int ivWallHeight=(int) (45/1080.0*ScreenUtils.getScreenWidth());
        ViewGroup.LayoutParams wallpaperParams = wallpaperIcon.getLayoutParams();
        wallpaperParams.width = ivWallWidth;
        wallpaperParams.height= ivWallHeight;
        wallpaperIcon.setLayoutParams(wallpaperParams);
    }
}
