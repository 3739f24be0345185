/*
 * Base adapter holding the tag list data and a set of preselected positions. setSelectedList
 * copies the given positions; when a TagView is attached, it also clears that layout's own
 * selection and calls changeAdapter so the layout rebuilds from the adapter.
 */
package app.tag;

import android.view.View;

import com.pelvoto.baselibrary.ui.FlowLayout;
import com.pelvoto.baselibrary.ui.tag.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述：tag adapter data
 */

public abstract class TagAdapter<T>
{
	public HashSet<Integer>	selected	= new HashSet<>();
	public TagView	tagView;

	public void setSelectedList(Set<Integer> set)
	{
		selected.clear();
		// A null set leaves the selection empty.
		if (set != null)
		{
			selected.addAll(set);
		}
		if( tagView != null )
		{
			TagFlowLayout layout = (TagFlowLayout) tagView;
			layout.selectedSet.clear();
			layout.changeAdapter();
		}
	}

	public List<T> data;

	public TagAdapter(List<T> data)
	{
		this.data = data;
	}

	public abstract View getView(FlowLayout parent, int position, T t);

}
