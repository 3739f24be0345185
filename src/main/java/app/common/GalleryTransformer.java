package app.common;

import android.view.View;

import com.zendenor.pelvoto.mcs.util.GalleryLayoutManager;

/**
 * Gallery item style: the centred item is full size, its neighbours shrink with their distance from
 * the centre.
 */
public class GalleryTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // Pivot at the centre, so the item shrinks in place rather than toward its top-left
        // corner.
        item.setPivotX(item.getWidth() / 2.0F);
        item.setPivotY(item.getHeight() / 2.0F);
        // 1.0 at the centre down to 0.8 one item width away.
        float scale = 1.0F - 0.2F * Math.abs(fraction);
        // Both axes use the same factor, so the aspect ratio holds. Fraction 0.5 gives 0.9 and
        // fraction 2 gives 0.6.
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
