/*
 * Supplies RecyclerView item offsets in one of two modes. With a nonzero space, every item except
 * the one at layout position 0 gets that gap on its top when vertical, or on its left for any
 * other orientation. With space zero, every item gets the same four fixed margins.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    public  int  left;//样式左间隔
    public  int  top;//样式上间隔
    public  int  right;//样式右间隔
    public  int  bottom;//样式下间隔
    public  int  space; //样式间隔
    public  int  orientation = LinearLayoutManager.VERTICAL;
    //顺位方向

    public SpacingItemDecoration(int space)
    {
        // Passing 0 here selects the margin mode with all margins 0, so no offsets are added.
        this.space = space;
        this.orientation = LinearLayoutManager.VERTICAL;
    }

    /**
     * Any orientation value other than VERTICAL is treated as horizontal.
     */
    public SpacingItemDecoration(int space, int orientation)
    {
        this.space = space;
        this.orientation = orientation;
    }

    /**
     * Leaves space at 0, which is what selects the fixed-margin mode in getItemOffsets.
     */
    public SpacingItemDecoration(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state)
    {
        if (space != 0)
        {
            //获取layoutParams对象
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            //第一个item不设置间隔
            if (layoutParams.getViewLayoutPosition() != 0)
            {
                if (orientation == LinearLayoutManager.VERTICAL)
                {
                    // The gap sits before each item, so none appears before the first item or
                    // after the last.
                    outRect.top = space;
                }
                else
                //设置水平方向左间隔
                {
                    outRect.left = space;
                }
            }
        }
        else
        {
            outRect.set(left, top, right, bottom);
        }
    }
}
