/*
 * Screen for creating or editing one delivery address. The presenter decides the mode. showData
 * fills the form or presets the default switch, and setAreaData hands the region tree to an
 * injected dialog and, when editing, preselects the stored region. The three current area fields
 * are shared state: setAreaData and the dialog's select callback write them, and the header save
 * handler reads them. That handler checks each input in turn, then passes ids and text to
 * mPresenter.commitAddress. The delete button calls mPresenter.delAddress and is shown only in
 * edit mode.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.user.di.component.DaggerUpdateAddressComponent;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.view.HeaderSaveButtonView;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.address.RegionSelectView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SelectRegionDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * UpdateAddressActivity_ViewBinding assigns the bound view fields below and routes clicks on the
 * area text and the delete button to onClick.
 */
@Route(path = "/ui/user/UpdateAddressActivity")
public class UpdateAddressActivity extends ContentActivity<UserContract.UpdateAddressPresenter> implements UserContract.UpdateAddressView {
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.st)
    Switch aSwitch;
    @BindView(R.id.grb_delete)
    GreenRoundButton delete;

    /**
     * Assigned only in onCreateHeader and dereferenced in initView, so onCreateHeader must have
     * run before initView.
     */
    private HeaderSaveButtonView headerSaveButtonView;
    /**
     * One dialog instance is reused on every area tap, and its callback is replaced each time.
     */
    @Inject
    SelectRegionDialog selectRegionDialog;
    /**
     * These stay null until a region is picked in the dialog or matched in setAreaData. Save is
     * refused while any of the three is null, and their ids are sent to the presenter as strings.
     */
    AreaItem currentSheng;
    AreaItem currentShi;
    AreaItem currentQu;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // mPresenter and selectRegionDialog are null until this injection runs after the
        // superclass setup.
        DaggerUpdateAddressComponent.builder().proivdeView(this).provideAppComponent(appComponent).build().inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout rl) {
        headerSaveButtonView = new HeaderSaveButtonView(this);
        // The title starts as the add text, and showData replaces it when in edit mode.
        return new UIHeader.Builder(this, rl)
                .leftBackWhite()
                .right1(UIHeaderWidget.ViewType.CUSTOM, headerSaveButtonView)
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.add_address))
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater) {
        // With a null parent, the layout_ attributes on the XML root are not applied as layout
        // params.
        return layoutInflater.inflate(R.layout.activity_update_address, null);
    }

    @Override
    public void initView() {
        super.initView();
        // Checks run in a fixed order. Each failure shows one toast and returns, so only the first
        // problem is reported per tap.
        headerSaveButtonView.setListener(new HeaderSaveButtonView.CallBack() {
            @Override
            public void clickSave() {
                String receiverName = etReceiver.getText().toString();
                if (StringUtil.isEmpty(receiverName)) {
                    showToast(R.string.receiver_name_no_empty);
                    return;
                }
                String receiverMobile = etPhoneNumber.getText().toString();
                if (StringUtil.isEmpty(receiverMobile)) {
                    showToast(R.string.phone_no_empty);
                    return;
                }

                // The value returned by checkPhoneNumber is what gets validated and submitted. If
                // it differs from the typed text, the field is rewritten so the user sees the
                // number that was sent.
                String fixPhone = ConditionUtil.checkPhoneNumber(receiverMobile);
                if (!ConditionUtil.isPhoneNumber(fixPhone)) {
                    showToast(R.string.input_sure_phone);
                    return;
                }
                if (!receiverMobile.equals(fixPhone)) {
                    etPhoneNumber.setText(fixPhone);
                    receiverMobile = fixPhone;
                }

                // A partial match in setAreaData can leave the lower levels null, which also ends
                // here.
                if (currentSheng == null || currentShi == null || currentQu == null) {
                    showToast(R.string.area_no_empty);
                    return;
                }

                String detailAddress = etDetailAddress.getText().toString();
                if (StringUtil.isEmpty(detailAddress)) {
                    showToast(R.string.detail_no_empty);
                    return;
                }

                // In add mode, showData pre-checks this switch when mPresenter.isFirstAddress() is
                // true.
                boolean isDefault = aSwitch.isChecked();
                mPresenter.commitAddress(receiverName, receiverMobile, String.valueOf(currentSheng.getId()),
                        String.valueOf(currentShi.getId()), String.valueOf(currentQu.getId()), detailAddress, isDefault);
            }
        });

    }

    @Override
    public void showData() {
        // Edit mode only sets text from the presenter's address. The area objects that save needs
        // come from setAreaData, not from here.
        if (mPresenter.isEditMode()) {
            Address address = mPresenter.getEditAddress();
            mUIHeader.setWidget(UIHeaderWidget.Name.HW_TITLE, UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.edit_receipt_address));
            delete.setVisibility(View.VISIBLE);
            etReceiver.setText(address.getReceiverName());
            etPhoneNumber.setText(address.getReceiverMobile());
            // The label is the three text parts joined with no separator, the same format the
            // dialog selection uses.
            tvArea.setText(address.getProvinceText() + address.getCityText() + address.getDistrictText());
            etDetailAddress.setText(address.getDetailAddress());
            aSwitch.setChecked(address.isDefault());
        } else {
            mUIHeader.setWidget(UIHeaderWidget.Name.HW_TITLE, UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.add_address));
            delete.setVisibility(View.GONE);
            aSwitch.setChecked(mPresenter.isFirstAddress());
        }
    }

    /**
     * Gives the full tree to the dialog. In edit mode it then walks three levels, matching ids
     * with equals against the address codes.
     */
    @Override
    public void setAreaData(List<AreaItem> areaItemList) {
        selectRegionDialog.setData(areaItemList);
        if (mPresenter.isEditMode()) {
            // Preselect province, city and district of the address being edited
            Address address = mPresenter.getEditAddress();
            for (AreaItem areaItem : areaItemList) {
                if (areaItem.getId().equals(address.getProvinceCode())) {
                    currentSheng = areaItem;
                    // Each inner search runs only under the matched parent. If a level has no
                    // match, that field and every field below it keep their prior values (null
                    // unless set earlier), and save then asks for an area until one is picked.
                    for (AreaItem shiItem : areaItem.getChildItemList()) {
                        if (shiItem.getId().equals(address.getCityCode())) {
                            currentShi = shiItem;
                            for (AreaItem quItem : shiItem.getChildItemList()) {
                                if (quItem.getId().equals(address.getDistrictCode())) {
                                    currentQu = quItem;
                                    break;
                                }
                            }
                            // Breaking on the first match at each level means duplicate ids
                            // resolve to the earliest entry in the list.
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @OnClick({R.id.tv_area, R.id.grb_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // A fresh callback is set on every tap, replacing the previous one before show.
                selectRegionDialog.setCallBack(new RegionSelectView.CallBack() {
                    @Override
                    public void close() {
                        selectRegionDialog.dismiss();
                    }

                    @Override
                    public void select(AreaItem sheng, AreaItem shi, AreaItem qu) {
                        // All three fields are set together from one selection, so save always
                        // sees a consistent set, and the label is built from the same objects.
                        currentSheng = sheng;
                        currentShi = shi;
                        currentQu = qu;

                        tvArea.setText(currentSheng.getText() + currentShi.getText() + currentQu.getText());
                        selectRegionDialog.dismiss();
                    }
                });
                selectRegionDialog.show();
                break;
            case R.id.grb_delete:
                // The click goes straight to the presenter with no confirmation step in this
                // class.
                mPresenter.delAddress();
                break;
        }
    }
}
