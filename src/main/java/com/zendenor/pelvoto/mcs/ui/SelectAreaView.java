/*
 * A text view that, on tap, opens a bottom dialog for picking a province, city and district from
 * an area tree requested from "/common/area" at construction. Taps do nothing beyond performClick
 * until provinces is non-null. The first usable tap inflates the dialog and wires a list whose
 * adapter is backed by one shared names list. List clicks descend a level by refilling names, and
 * the tab views jump back to a level. Selection state lives in the index fields and in
 * province/city/district. When a level has no children or a district is picked, the listener gets
 * the chosen path, the view shows the names and the dialog closes.
 */
package com.zendenor.pelvoto.mcs.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.net.CommonUtils;
import app.dialog.DialogHelper;
import app.activity.OrderResultCallback;
import app.order.model.AreaInfo;
import app.activity.AddressListService;
import app.ui.callbacks.AreaSelectCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaView extends AppCompatTextView {

  /**
   * May be null; every selection path checks it before calling.
   */
  public AreaSelectListener listener;

  /**
   * Created on a tap once data is loaded and kept. A later tap reuses it only when selected is
   * true; otherwise a new dialog is built.
   */
  public AlertDialog dialog;
  public View contentView;
  public AreaAdapter adapter;

  /**
   * Set once a choice ends at a leaf. While it is false, the dismiss listener resets all selection
   * state, so closing the dialog mid-way discards partial picks.
   */
  public boolean selected;
  public String titleText, selectedText, hintText;

  /**
   * 0, 1 or 2: the level the list is showing; list clicks are read against this value.
   */
  public int tabIndex;

  /**
   * Position in the parent's children at each level; -1 marks a level that is unused or reset.
   * Choosing a province sets the two deeper indexes to 0 until they are picked.
   */
  public int provinceIndex, cityIndex, districtIndex;

  /**
   * Root of the area tree; each AreaInfo's getChildren gives the next level down.
   */
  public List<AreaInfo> provinces;

  public AreaInfo province, city, district;
  public String provinceCode, cityCode, areaCode;

  /**
   * Each array always has three slots in province, city, district order; a level that was not
   * reached gets -1 and empty strings.
   */
  public interface AreaSelectListener {

    /**
     * @param statusArray 索引
     * @param ids 数据ID
     * @param codes 数据CODE
     * @param names 数据名称
     */
    void onAreaSelected(int[] statusArray, String[] ids, String[] codes, String[] names);
  }

  public SelectAreaView(Context context) {
    super(context);
    loadAreas();
  }

  public SelectAreaView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadAreas();
  }

  public SelectAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadAreas();
  }

  public final int getColor(int colorId) {
    return ContextCompat.getColor(getContext(), colorId);
  }

  /**
   * The request is only started here and its result arrives later, so provinces can still be null
   * at the first tap.
   */
  public final void loadAreas() {
    final AddressListService addressListService = new AddressListService();
    final AreaSelectCallback areaSelectCallback = new AreaSelectCallback(this);
    ApiClient.getInstance().request("/common/area", null,
        new OrderResultCallback(addressListService, areaSelectCallback));
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  /**
   * ACTION_DOWN returns true so the view also gets ACTION_UP, where the work is done; performClick
   * keeps normal click handling. Other actions fall through to super.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        return true;
      case MotionEvent.ACTION_UP:
        if (provinces != null) {
          // Reuse path: the dialog is shown again and the tab for the deepest chosen level is
          // clicked, which refills names for that level. For example, districtIndex -1 and
          // cityIndex 3 clicks the city tab.
          if (dialog != null && contentView != null && selected) {
            dialog.show();
            if (districtIndex != -1) {
              contentView.findViewById(R.id.tv3).performClick();
            } else {
              if (cityIndex != -1) {
                contentView.findViewById(R.id.tv2).performClick();
              } else {
                contentView.findViewById(R.id.tv1).performClick();
              }
            }
          } else {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_select_area, null);
            DialogHelper dialogHelper = DialogHelper.createWithTheme(getContext(), R.style.HomeDialog);
            DialogHelper.builder.setView(contentView);
            dialog = dialogHelper.showBottom();
            // Dismissing without a finished choice sets the indexes to -1, tabIndex to 0 and the
            // chosen objects to null.
            dialog.setOnDismissListener(dialog -> {
              if (!selected) {
                provinceIndex = -1;
                cityIndex = -1;
                districtIndex = -1;
                tabIndex = 0;
                province = null;
                city = null;
                district = null;
              }
              if (province != null) {
                province.getId();
              }
              if (city != null) {
                city.getId();
              }
              if (district != null) {
                district.getId();
              }
            });

            final TextView tabProvince = contentView.findViewById(R.id.tv1);
            final TextView tabCity = contentView.findViewById(R.id.tv2);
            final TextView tabDistrict = contentView.findViewById(R.id.tv3);
            ImageView close = contentView.findViewById(R.id.dismiss_iv);
            View line1 = contentView.findViewById(R.id.line1);
            View line2 = contentView.findViewById(R.id.line2);
            View line3 = contentView.findViewById(R.id.line3);
            ListView content = contentView.findViewById(R.id.list_view);
            close.setOnClickListener(this::onClick);

            // names is the adapter's backing list; every later level change clears and refills
            // this same list and then calls notifyDataSetChanged, so the adapter must keep this
            // one list.
            final List<String> names = new ArrayList<>();
            // When a full three-level choice exists, all tabs show, the chosen city's districts
            // are listed and districtIndex is marked.
            if (selected && province != null && city != null && district != null) {
              tabProvince.setVisibility(View.VISIBLE);
              tabCity.setVisibility(View.VISIBLE);
              tabDistrict.setVisibility(View.VISIBLE);
              line1.setVisibility(View.INVISIBLE);
              line2.setVisibility(View.GONE);
              line3.setVisibility(View.VISIBLE);
              tabProvince.setTextColor(getColor(R.color.home_text_dark));
              tabCity.setTextColor(getColor(R.color.home_text_dark));
              tabDistrict.setTextColor(getColor(R.color.home_text_gray));
              tabProvince.setText(province.getArea_name());
              tabCity.setText(city.getArea_name());
              tabDistrict.setText(district.getArea_name());

              // The districts are found by walking the stored indexes down from provinces, not
              // from the city object.
              List<AreaInfo> areaInfos =
                  provinces.get(provinceIndex).getChildren().get(cityIndex).getChildren();
              for (AreaInfo areaInfo : areaInfos) {
                names.add(areaInfo.getArea_name());
              }
              adapter = new AreaAdapter(getContext(), R.layout.item_select_area, names, null);
              adapter.selectedPosition = districtIndex;
              adapter.notifyDataSetChanged();
            } else {
              tabProvince.setVisibility(View.VISIBLE);
              tabCity.setVisibility(View.GONE);
              tabDistrict.setVisibility(View.GONE);
              line1.setVisibility(View.VISIBLE);
              line2.setVisibility(View.GONE);
              line3.setVisibility(View.GONE);
              // The active tab is gray and the others dark, matching the gray the adapter gives
              // the marked row.
              tabProvince.setTextColor(getColor(R.color.home_text_gray));
              tabCity.setTextColor(getColor(R.color.home_text_dark));
              tabDistrict.setTextColor(getColor(R.color.home_text_dark));
              tabProvince.setText("请选择");

              for (AreaInfo areaInfo : provinces) {
                names.add(areaInfo.getArea_name());
              }
              adapter = new AreaAdapter(getContext(), R.layout.item_select_area, names, null);
              adapter.selectedPosition = -1;
              adapter.notifyDataSetChanged();
            }

            content.setAdapter(adapter);

            // Each click is applied to the level in tabIndex, which then either moves to the next
            // level or ends the choice.
            content.setOnItemClickListener((parent, view, position, id) -> {
              switch (tabIndex) {
                case 0: {
                  provinceIndex = position;

                  cityIndex = 0;
                  districtIndex = 0;
                  tabIndex = 1;
                  province = provinces.get(position);
                  city = null;
                  district = null;

                  tabProvince.setText(province.getArea_name());
                  tabProvince.setTextColor(getColor(R.color.home_text_dark));
                  tabCity.setText("请选择");
                  tabCity.setVisibility(View.VISIBLE);
                  tabCity.setTextColor(getColor(R.color.home_text_gray));
                  tabDistrict.setVisibility(View.GONE);
                  line1.setVisibility(View.VISIBLE);
                  line2.setVisibility(View.GONE);
                  line3.setVisibility(View.GONE);
                  List<AreaInfo> cities = province.getChildren();
                  // A province with no cities ends the choice at this level: the deeper indexes
                  // become -1, tabIndex returns to 0 and the listener gets one-level arrays. This
                  // early return calls the tracking helper itself, because it skips the call at
                  // the end.
                  if (CommonUtils.isEmpty(cities)) {
                    tabIndex = 0;
                    cityIndex = -1;
                    districtIndex = -1;
                    if (listener != null) {
                      listener.onAreaSelected(
                          new int[]{provinceIndex, -1, -1},
                          new String[]{province.getId(), "", ""},
                          new String[]{province.getArea_code(), "", ""},
                          new String[]{province.getArea_name(), "", ""}
                      );
                    }
                    selected = true;
                    setText(province.getArea_name());
                    setTextColor(getColor(R.color.home_text_dark));
                    dialog.dismiss();

                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                  }
                  names.clear();
                  for (AreaInfo cityItem : cities) {
                    names.add(cityItem.getArea_name());
                  }
                  // The same adapter now shows the cities because names was refilled in place.
                  adapter.notifyDataSetChanged();
                  break;
                }
                case 1: {
                  cityIndex = position;
                  districtIndex = 0;
                  tabIndex = 2;
                  // The city is found by walking provinceIndex and cityIndex down from provinces.
                  city = provinces.get(provinceIndex).getChildren().get(cityIndex);
                  district = null;

                  tabCity.setText(city.getArea_name());
                  tabCity.setTextColor(getColor(R.color.home_text_dark));
                  tabDistrict.setText("请选择");
                  tabDistrict.setVisibility(View.VISIBLE);
                  tabDistrict.setTextColor(getColor(R.color.home_text_gray));
                  line1.setVisibility(View.INVISIBLE);
                  line2.setVisibility(View.VISIBLE);
                  line3.setVisibility(View.GONE);

                  List<AreaInfo> districts = city.getChildren();
                  // The same rule applies to a city with no districts; tabIndex stays 1 and the
                  // text shows both names joined by a space, such as "A B".
                  if (CommonUtils.isEmpty(districts)) {
                    tabIndex = 1;
                    districtIndex = -1;
                    if (listener != null) {
                      listener.onAreaSelected(
                          new int[]{provinceIndex, cityIndex, -1},
                          new String[]{province.getId(), city.getId(), ""},
                          new String[]{province.getArea_code(), city.getArea_code(), ""},
                          new String[]{province.getArea_name(), city.getArea_name(), ""}
                      );
                    }
                    selected = true;
                    setText(String.format("%s %s", province.getArea_name(), city.getArea_name()));
                    setTextColor(getColor(R.color.home_text_dark));
                    dialog.dismiss();

                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                  }
                  names.clear();
                  for (AreaInfo districtItem : districts) {
                    names.add(districtItem.getArea_name());
                  }
                  adapter.notifyDataSetChanged();
                  break;
                }
                // Picking a district always ends the choice, and tabIndex stays 2.
                case 2: {
                  districtIndex = position;
                  district =
                      provinces.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(
                          districtIndex);

                  tabDistrict.setText(district.getArea_name());
                  line1.setVisibility(View.INVISIBLE);
                  line2.setVisibility(View.GONE);
                  line3.setVisibility(View.VISIBLE);

                  if (listener != null) {
                    listener.onAreaSelected(
                        new int[]{provinceIndex, cityIndex, districtIndex},
                        new String[]{province.getId(), city.getId(), district.getId()},
                        new String[]{province.getArea_code(),
                            city.getArea_code(),
                            district.getArea_code()},
                        new String[]{province.getArea_name(),
                            city.getArea_name(),
                            district.getArea_name()}
                    );
                  }
                  selected = true;
                  setText(String.format("%s %s %s", province.getArea_name(),
                      city.getArea_name(), district.getArea_name()));
                  setTextColor(getColor(R.color.home_text_dark));
                  // selected is already true, so the dismiss listener keeps this choice.
                  dialog.dismiss();
                  break;
                }
              }

              SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            });

            // A tab click reloads names for its level from provinces using the stored indexes and
            // marks the stored position; it does not clear deeper choices. The city tab reads
            // provinceIndex and the district tab also cityIndex, so both must be valid positions.
            View.OnClickListener tabListener = view -> {
              switch (view.getId()) {
                case R.id.tv1:
                  names.clear();
                  for (AreaInfo areaInfo : provinces) {
                    names.add(areaInfo.getArea_name());
                  }
                  adapter.notifyDataSetChanged();
                  tabIndex = 0;
                  adapter.selectedPosition = provinceIndex;
                  adapter.notifyDataSetChanged();
                  tabProvince.setTextColor(getColor(R.color.home_text_gray));
                  tabCity.setTextColor(getColor(R.color.home_text_dark));
                  tabDistrict.setTextColor(getColor(R.color.home_text_dark));
                  break;
                case R.id.tv2:
                  List<AreaInfo> citiesData = provinces.get(provinceIndex).getChildren();
                  names.clear();
                  for (AreaInfo areaInfo : citiesData) {
                    names.add(areaInfo.getArea_name());
                  }
                  adapter.notifyDataSetChanged();
                  tabIndex = 1;
                  adapter.selectedPosition = cityIndex;
                  adapter.notifyDataSetChanged();
                  tabProvince.setTextColor(getColor(R.color.home_text_dark));
                  tabCity.setTextColor(getColor(R.color.home_text_gray));
                  tabDistrict.setTextColor(getColor(R.color.home_text_dark));
                  break;
                case R.id.tv3:
                  List<AreaInfo> districtsData =
                      provinces.get(provinceIndex).getChildren().get(cityIndex).getChildren();
                  names.clear();
                  for (AreaInfo areaInfo : districtsData) {
                    names.add(areaInfo.getArea_name());
                  }
                  adapter.notifyDataSetChanged();
                  tabIndex = 2;
                  adapter.selectedPosition = districtIndex;
                  adapter.notifyDataSetChanged();
                  tabProvince.setTextColor(getColor(R.color.home_text_dark));
                  tabCity.setTextColor(getColor(R.color.home_text_dark));
                  tabDistrict.setTextColor(getColor(R.color.home_text_gray));
                  break;
              }

              SensorsDataAutoTrackHelper.trackViewOnClick(view);
            };
            tabProvince.setOnClickListener(tabListener);
            tabCity.setOnClickListener(tabListener);
            tabDistrict.setOnClickListener(tabListener);
          }
        }

        performClick();
        return true;
    }
    return super.onTouchEvent(event);
  }

  /**
   * Closes the dialog through the close icon; with nothing selected, the dismiss listener then
   * resets the state.
   */
  private void onClick(View v) {
    dialog.dismiss();

    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  public void setOnSelectListener(AreaSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Shows one text row per name; the row at selectedPosition is gray and the rest are dark, and -1
   * marks none.
   */
  public static class AreaAdapter extends ArrayAdapter<String> {

    public int selectedPosition;

    public AreaAdapter(Context context, int resource, List<String> objects, AreaSelectCallback callback) {
      super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View v = super.getView(position, convertView, parent);
      // The cast requires the root of item_select_area to be a TextView.
      TextView tv = (TextView) v;
      if (position == selectedPosition) {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_gray));
      } else {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_dark));
      }

      return v;
    }
  }
}
