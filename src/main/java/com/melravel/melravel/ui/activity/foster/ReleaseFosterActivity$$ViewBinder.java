/*
 * Wires the views of a ReleaseFosterActivity layout into the activity's fields and click handling
 * through ButterKnife. bind finds each view by resource id in the source, casts it to the type of
 * the field it fills and assigns it. For four ids it also attaches a debouncing click listener
 * that forwards to target.onClick. unbind clears the same fields afterwards so the activity stops
 * holding the views. findRequiredView throws when an id is absent from the inflated layout, so the
 * layout and the field list must change together.
 */
package com.melravel.melravel.ui.activity.foster;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * Generic over T so this one binder serves ReleaseFosterActivity and any subclass of it, while
 * every field access still resolves against the activity's declared fields.
 */
public class ReleaseFosterActivity$$ViewBinder<T extends ReleaseFosterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per layout; every field must exist in the source views, and a single missing or
     * wrongly typed view aborts the whole bind with an exception naming the field in its
     * description string.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a scratch holder for the views that need both a field and a listener, so the
        // one lookup serves the cast and setOnClickListener.
        View view;
        // The description names both the field and the method, so a failed lookup reports that
        // both bindings depend on this id.
        view = finder.findRequiredView(source, R.id.iv_upload_store_photo, "field 'ivUploadStorePhoto' and method 'onClick'");
        // castView casts to the field's declared type, here ImageView; a layout element of another
        // class fails here during bind rather than at first use.
        target.ivUploadStorePhoto = finder.castView(view, R.id.iv_upload_store_photo, "field 'ivUploadStorePhoto'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // released on the main thread, so a double tap opens the gallery only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view to the activity's single onClick, which
                // tells the buttons apart by view id.
                target.onClick(v);
            }
        });
        target.etStoreName = finder.castView(finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'"), R.id.et_store_name, "field 'etStoreName'");
        target.chongPicture = finder.castView(finder.findRequiredView(source, R.id.chongPicture, "field 'chongPicture'"), R.id.chongPicture, "field 'chongPicture'");
        target.cbFosterTypeOne = finder.castView(finder.findRequiredView(source, R.id.cb_foster_type_one, "field 'cbFosterTypeOne'"), R.id.cb_foster_type_one, "field 'cbFosterTypeOne'");
        target.cbFosterTypeTwo = finder.castView(finder.findRequiredView(source, R.id.cb_foster_type_two, "field 'cbFosterTypeTwo'"), R.id.cb_foster_type_two, "field 'cbFosterTypeTwo'");
        target.cbFosterTypeThree = finder.castView(finder.findRequiredView(source, R.id.cb_foster_type_three, "field 'cbFosterTypeThree'"), R.id.cb_foster_type_three, "field 'cbFosterTypeThree'");
        // Declared as a plain View, so the found view is assigned without a cast.
        target.fosterMasterDataView = finder.findRequiredView(source, R.id.foster_master_data_view, "field 'fosterMasterDataView'");
        target.etMasterDataName = finder.castView(finder.findRequiredView(source, R.id.et_master_data_name, "field 'etMasterDataName'"), R.id.et_master_data_name, "field 'etMasterDataName'");
        target.etMasterDataSex = finder.castView(finder.findRequiredView(source, R.id.et_master_data_sex, "field 'etMasterDataSex'"), R.id.et_master_data_sex, "field 'etMasterDataSex'");
        target.etMasterDataAge = finder.castView(finder.findRequiredView(source, R.id.et_master_data_age, "field 'etMasterDataAge'"), R.id.et_master_data_age, "field 'etMasterDataAge'");
        target.etMasterDataHobby = finder.castView(finder.findRequiredView(source, R.id.et_master_data_hobby, "field 'etMasterDataHobby'"), R.id.et_master_data_hobby, "field 'etMasterDataHobby'");
        target.etMasterDataJob = finder.castView(finder.findRequiredView(source, R.id.et_master_data_job, "field 'etMasterDataJob'"), R.id.et_master_data_job, "field 'etMasterDataJob'");
        target.etMasterDataPhone = finder.castView(finder.findRequiredView(source, R.id.et_master_data_phone, "field 'etMasterDataPhone'"), R.id.et_master_data_phone, "field 'etMasterDataPhone'");
        target.cbDwzz = finder.castView(finder.findRequiredView(source, R.id.cb_dwzz, "field 'cbDwzz'"), R.id.cb_dwzz, "field 'cbDwzz'");
        target.cbBs = finder.castView(finder.findRequiredView(source, R.id.cb_bs, "field 'cbBs'"), R.id.cb_bs, "field 'cbBs'");
        target.cbGy = finder.castView(finder.findRequiredView(source, R.id.cb_gy, "field 'cbGy'"), R.id.cb_gy, "field 'cbGy'");
        target.cbDt = finder.castView(finder.findRequiredView(source, R.id.cb_dt, "field 'cbDt'"), R.id.cb_dt, "field 'cbDt'");
        target.cbXqhy = finder.castView(finder.findRequiredView(source, R.id.cb_xqhy, "field 'cbXqhy'"), R.id.cb_xqhy, "field 'cbXqhy'");
        target.cbFwhx = finder.castView(finder.findRequiredView(source, R.id.cb_fwhx, "field 'cbFwhx'"), R.id.cb_fwhx, "field 'cbFwhx'");
        target.cbFwmj = finder.castView(finder.findRequiredView(source, R.id.cb_fwmj, "field 'cbFwmj'"), R.id.cb_fwmj, "field 'cbFwmj'");
        target.cbXlf = finder.castView(finder.findRequiredView(source, R.id.cb_xlf, "field 'cbXlf'"), R.id.cb_xlf, "field 'cbXlf'");
        target.cbKthj = finder.castView(finder.findRequiredView(source, R.id.cb_kthj, "field 'cbKthj'"), R.id.cb_kthj, "field 'cbKthj'");
        target.cbZsqy = finder.castView(finder.findRequiredView(source, R.id.cb_zsqy, "field 'cbZsqy'"), R.id.cb_zsqy, "field 'cbZsqy'");
        target.cbFbyt = finder.castView(finder.findRequiredView(source, R.id.cb_fbyt, "field 'cbFbyt'"), R.id.cb_fbyt, "field 'cbFbyt'");
        target.cbGjzj = finder.castView(finder.findRequiredView(source, R.id.cb_gjzj, "field 'cbGjzj'"), R.id.cb_gjzj, "field 'cbGjzj'");
        target.cbCwsc = finder.castView(finder.findRequiredView(source, R.id.cb_cwsc, "field 'cbCwsc'"), R.id.cb_cwsc, "field 'cbCwsc'");
        target.cbCwsf = finder.castView(finder.findRequiredView(source, R.id.cb_cwsf, "field 'cbCwsf'"), R.id.cb_cwsf, "field 'cbCwsf'");
        target.cbJws = finder.castView(finder.findRequiredView(source, R.id.cb_jws, "field 'cbJws'"), R.id.cb_jws, "field 'cbJws'");
        // The field rbCwhdq is filled from id cb_cwhdq; the cast uses the field's CheckBox type,
        // and the id string must match the layout, not the field name.
        target.rbCwhdq = finder.castView(finder.findRequiredView(source, R.id.cb_cwhdq, "field 'rbCwhdq'"), R.id.cb_cwhdq, "field 'rbCwhdq'");
        target.etXxq = finder.castView(finder.findRequiredView(source, R.id.et_xxq, "field 'etXxq'"), R.id.et_xxq, "field 'etXxq'");
        target.etZxq = finder.castView(finder.findRequiredView(source, R.id.et_zxq, "field 'etZxq'"), R.id.et_zxq, "field 'etZxq'");
        target.etDxq = finder.castView(finder.findRequiredView(source, R.id.et_dxq, "field 'etDxq'"), R.id.et_dxq, "field 'etDxq'");
        target.etMm = finder.castView(finder.findRequiredView(source, R.id.et_mm, "field 'etMm'"), R.id.et_mm, "field 'etMm'");
        target.etYc = finder.castView(finder.findRequiredView(source, R.id.et_yc, "field 'etYc'"), R.id.et_yc, "field 'etYc'");
        target.etQx = finder.castView(finder.findRequiredView(source, R.id.et_qx, "field 'etQx'"), R.id.et_qx, "field 'etQx'");
        target.etJs = finder.castView(finder.findRequiredView(source, R.id.et_js, "field 'etJs'"), R.id.et_js, "field 'etJs'");
        target.tvXxq = finder.castView(finder.findRequiredView(source, R.id.tv_xxq, "field 'tvXxq'"), R.id.tv_xxq, "field 'tvXxq'");
        // The field tvzXq is filled from id tv_zxq; the description string carries the field's own
        // spelling.
        target.tvzXq = finder.castView(finder.findRequiredView(source, R.id.tv_zxq, "field 'tvzXq'"), R.id.tv_zxq, "field 'tvzXq'");
        target.tvDxq = finder.castView(finder.findRequiredView(source, R.id.tv_dxq, "field 'tvDxq'"), R.id.tv_dxq, "field 'tvDxq'");
        target.tvMm = finder.castView(finder.findRequiredView(source, R.id.tv_mm, "field 'tvMm'"), R.id.tv_mm, "field 'tvMm'");
        target.tvYc = finder.castView(finder.findRequiredView(source, R.id.tv_yc, "field 'tvYc'"), R.id.tv_yc, "field 'tvYc'");
        target.tvQx = finder.castView(finder.findRequiredView(source, R.id.tv_qx, "field 'tvQx'"), R.id.tv_qx, "field 'tvQx'");
        target.tvJs = finder.castView(finder.findRequiredView(source, R.id.tv_js, "field 'tvJs'"), R.id.tv_js, "field 'tvJs'");
        target.cbQyx = finder.castView(finder.findRequiredView(source, R.id.cb_qyx, "field 'cbQyx'"), R.id.cb_qyx, "field 'cbQyx'");
        target.cbQjyp = finder.castView(finder.findRequiredView(source, R.id.cb_qjyp, "field 'cbQjyp'"), R.id.cb_qjyp, "field 'cbQjyp'");
        target.cbWo = finder.castView(finder.findRequiredView(source, R.id.cb_wo, "field 'cbWo'"), R.id.cb_wo, "field 'cbWo'");
        target.cbYys = finder.castView(finder.findRequiredView(source, R.id.cb_yys, "field 'cbYys'"), R.id.cb_yys, "field 'cbYys'");
        target.cbWj = finder.castView(finder.findRequiredView(source, R.id.cb_wj, "field 'cbWj'"), R.id.cb_wj, "field 'cbWj'");
        target.cbMsp = finder.castView(finder.findRequiredView(source, R.id.cb_msp, "field 'cbMsp'"), R.id.cb_msp, "field 'cbMsp'");
        target.cbSj = finder.castView(finder.findRequiredView(source, R.id.cb_sj, "field 'cbSj'"), R.id.cb_sj, "field 'cbSj'");
        target.cbSb = finder.castView(finder.findRequiredView(source, R.id.cb_sb, "field 'cbSb'"), R.id.cb_sb, "field 'cbSb'");
        target.fosterFamilyDesTag = finder.castView(finder.findRequiredView(source, R.id.foster_family_des_tag, "field 'fosterFamilyDesTag'"), R.id.foster_family_des_tag, "field 'fosterFamilyDesTag'");
        // Another uncast plain View, like fosterMasterDataView.
        target.fosterFamilyDesView = finder.findRequiredView(source, R.id.foster_family_des_view, "field 'fosterFamilyDesView'");
        target.tvFosterFamilyDesc = finder.castView(finder.findRequiredView(source, R.id.tv_foster_family_desc, "field 'tvFosterFamilyDesc'"), R.id.tv_foster_family_desc, "field 'tvFosterFamilyDesc'");
        target.fosterFamilyDescLl = finder.castView(finder.findRequiredView(source, R.id.foster_family_desc_ll, "field 'fosterFamilyDescLl'"), R.id.foster_family_desc_ll, "field 'fosterFamilyDescLl'");
        // tv_save and text_right2 share the same forwarding listener; the activity sets its action
        // flag from which of the two was clicked.
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // text_right2 keeps its underscore name in both the field and the description.
        view = finder.findRequiredView(source, R.id.text_right2, "field 'text_right2' and method 'onClick'");
        target.text_right2 = finder.castView(view, R.id.text_right2, "field 'text_right2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // text_mid gets only a listener and no field, so unbind has nothing to clear for it and
        // the listener stays attached to the view.
        view = finder.findRequiredView(source, R.id.text_mid, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets each of the 57 fields assigned in bind back to null and touches no listener; calling it
     * before bind leaves the fields null either way.
     */
    @Override
    public void unbind(T target) {
        target.ivUploadStorePhoto = null;
        target.etStoreName = null;
        target.chongPicture = null;
        target.cbFosterTypeOne = null;
        target.cbFosterTypeTwo = null;
        target.cbFosterTypeThree = null;
        target.fosterMasterDataView = null;
        target.etMasterDataName = null;
        target.etMasterDataSex = null;
        target.etMasterDataAge = null;
        target.etMasterDataHobby = null;
        target.etMasterDataJob = null;
        target.etMasterDataPhone = null;
        target.cbDwzz = null;
        target.cbBs = null;
        target.cbGy = null;
        target.cbDt = null;
        target.cbXqhy = null;
        target.cbFwhx = null;
        target.cbFwmj = null;
        target.cbXlf = null;
        target.cbKthj = null;
        target.cbZsqy = null;
        target.cbFbyt = null;
        target.cbGjzj = null;
        target.cbCwsc = null;
        target.cbCwsf = null;
        target.cbJws = null;
        target.rbCwhdq = null;
        target.etXxq = null;
        target.etZxq = null;
        target.etDxq = null;
        target.etMm = null;
        target.etYc = null;
        target.etQx = null;
        target.etJs = null;
        target.tvXxq = null;
        target.tvzXq = null;
        target.tvDxq = null;
        target.tvMm = null;
        target.tvYc = null;
        target.tvQx = null;
        target.tvJs = null;
        target.cbQyx = null;
        target.cbQjyp = null;
        target.cbWo = null;
        target.cbYys = null;
        target.cbWj = null;
        target.cbMsp = null;
        target.cbSj = null;
        target.cbSb = null;
        target.fosterFamilyDesTag = null;
        target.fosterFamilyDesView = null;
        target.tvFosterFamilyDesc = null;
        target.fosterFamilyDescLl = null;
        target.tvSave = null;
        target.text_right2 = null;
    }
}
