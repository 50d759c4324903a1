/*
 * Connects a FosterDetailActivity to the views of its inflated layout. ButterKnife.bind finds this
 * class by the activity's class name and calls bind, which looks up each required view id in
 * source, casts it to the field's declared type and stores it on the target. Seven of the views
 * also get a debouncing click listener that forwards to the target's single onClick method, which
 * tells them apart by view id. unbind later sets every field that bind filled back to null. bind
 * must run only after the layout is inflated, because each lookup is required and fails if its id
 * is absent.
 */
package com.melravel.melravel.ui.activity.foster;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * T is bounded to FosterDetailActivity so bind can write its package-private fields and call its
 * onClick method directly, with no reflection.
 */
public class FosterDetailActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.foster.FosterDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the found view for the ids that need both a field and a click listener, so each
        // one is looked up once and then used for both the cast and setOnClickListener.
        View view;
        // findRequiredView fails with an exception carrying the quoted description if the id is
        // not in source, and castView fails the same way if the view's class does not match the
        // field's type. A layout change that drops or retypes any id therefore stops binding here
        // instead of leaving a null field.
        target.fosterSpecialConditionsRv = finder.castView((View) finder.findRequiredView(source,
                R.id.foster_special_conditions_rv, "field 'fosterSpecialConditionsRv'"), R.id.foster_special_conditions_rv, "field 'fosterSpecialConditionsRv'");
        target.rvEnvironment = finder.castView((View) finder.findRequiredView(source,
                R.id.rv_environment, "field 'rvEnvironment'"), R.id.rv_environment, "field 'rvEnvironment'");
        target.rvhomeAvailable = finder.castView((View) finder.findRequiredView(source,
                R.id.rv_home_available, "field 'rvhomeAvailable'"), R.id.rv_home_available, "field 'rvhomeAvailable'");
        target.title_ll = finder.castView((View) finder.findRequiredView(source,
                R.id.title_ll, "field 'title_ll'"), R.id.title_ll, "field 'title_ll'");
        // The description names both the field and the onClick method, so a missing iv_collect
        // reports both bindings in its error message.
        view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
        target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handed off, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the listener passes on
                // the clicked view, and onClick switches on its id.
                target.onClick(p0);
            }
        });
        // iv_back follows the same find, cast and listen pattern; its click ends up in the iv_back
        // branch of onClick.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_share gets a listener even though the activity hides it right after binding, so the
        // listener only matters if the view is shown again.
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id title_txt is stored in a field named title, so field names and ids do not
        // always match.
        target.title = finder.castView((View) finder.findRequiredView(source,
                R.id.title_txt, "field 'title'"), R.id.title_txt, "field 'title'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source,
                R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.viewpager_point = finder.castView((View) finder.findRequiredView(source,
                R.id.viewpager_point, "field 'viewpager_point'"), R.id.viewpager_point, "field 'viewpager_point'");
        // iv_video is both stored and wired to onClick, while the neighbouring iv_playVideo and
        // rl_playVideo below are only stored.
        view = (View) finder.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
        target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_playVideo = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_playVideo, "field 'iv_playVideo'"), R.id.iv_playVideo, "field 'iv_playVideo'");
        target.rl_playVideo = finder.castView((View) finder.findRequiredView(source,
                R.id.rl_playVideo, "field 'rl_playVideo'"), R.id.rl_playVideo, "field 'rl_playVideo'");
        target.seeNum = finder.castView((View) finder.findRequiredView(source,
                R.id.see_num, "field 'seeNum'"), R.id.see_num, "field 'seeNum'");
        target.pet_name = finder.castView((View) finder.findRequiredView(source,
                R.id.pet_name, "field 'pet_name'"), R.id.pet_name, "field 'pet_name'");
        target.frameLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.frameLayout, "field 'frameLayout'"), R.id.frameLayout, "field 'frameLayout'");
        target.my_tt_ll = finder.castView((View) finder.findRequiredView(source,
                R.id.my_tt_ll, "field 'my_tt_ll'"), R.id.my_tt_ll, "field 'my_tt_ll'");
        target.linearLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.linearlayout, "field 'linearLayout'"), R.id.linearlayout, "field 'linearLayout'");
        // pet_sv is cast to the activity's MyScrollView type, so the layout must use that class
        // for this id or the cast fails.
        target.scrollView = finder.castView((View) finder.findRequiredView(source,
                R.id.pet_sv, "field 'scrollView'"), R.id.pet_sv, "field 'scrollView'");
        target.petHead = finder.castView((View) finder.findRequiredView(source,
                R.id.pet_head, "field 'petHead'"), R.id.pet_head, "field 'petHead'");
        target.tagTv1 = finder.castView((View) finder.findRequiredView(source,
                R.id.tag_tv1, "field 'tagTv1'"), R.id.tag_tv1, "field 'tagTv1'");
        target.tagTv2 = finder.castView((View) finder.findRequiredView(source,
                R.id.tag_tv2, "field 'tagTv2'"), R.id.tag_tv2, "field 'tagTv2'");
        target.ivLocation = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_location, "field 'ivLocation'"), R.id.iv_location, "field 'ivLocation'");
        target.tvAddress = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvMyFamilyTag = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_my_family_tag, "field 'tvMyFamilyTag'"), R.id.tv_my_family_tag, "field 'tvMyFamilyTag'");
        // myFosterFamilyView1 is declared as plain View, so the found view is assigned without
        // castView; any widget type under this id is accepted.
        target.myFosterFamilyView1 = (View) finder.findRequiredView(source,
                R.id.my_foster_family_view1, "field 'myFosterFamilyView1'");
        target.tvTrueIdentity = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_true_identity, "field 'tvTrueIdentity'"), R.id.tv_true_identity, "field 'tvTrueIdentity'");
        target.tvRealNameAuth = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_real_name_auth, "field 'tvRealNameAuth'"), R.id.tv_real_name_auth, "field 'tvRealNameAuth'");
        target.tvRealPhoto = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_real_photo, "field 'tvRealPhoto'"), R.id.tv_real_photo, "field 'tvRealPhoto'");
        target.tvPhone = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        // Same plain View assignment as above; no type check is made on this id.
        target.myFosterFamilyView2 = (View) finder.findRequiredView(source,
                R.id.my_foster_family_view2, "field 'myFosterFamilyView2'");
        target.tvSex = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
        target.tvAge = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
        target.tvHolly = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_holly, "field 'tvHolly'"), R.id.tv_holly, "field 'tvHolly'");
        target.tvProfessional = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_professional, "field 'tvProfessional'"), R.id.tv_professional, "field 'tvProfessional'");
        target.myFosterFamilyLl = finder.castView((View) finder.findRequiredView(source,
                R.id.my_foster_family_ll, "field 'myFosterFamilyLl'"), R.id.my_foster_family_ll, "field 'myFosterFamilyLl'");
        target.tvEnvironmentTag = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_environment_tag, "field 'tvEnvironmentTag'"), R.id.tv_environment_tag, "field 'tvEnvironmentTag'");
        // Another plain View field; only its presence in the layout is required.
        target.myEnvironmentView1 = (View) finder.findRequiredView(source,
                R.id.my_environment_view1, "field 'myEnvironmentView1'");
        target.environmentLl = finder.castView((View) finder.findRequiredView(source,
                R.id.environment_ll, "field 'environmentLl'"), R.id.environment_ll, "field 'environmentLl'");
        target.tvFosterServerTag = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_foster_server_tag, "field 'tvFosterServerTag'"), R.id.tv_foster_server_tag, "field 'tvFosterServerTag'");
        target.fosterServerView = (View) finder.findRequiredView(source,
                R.id.foster_server_view, "field 'fosterServerView'");
        target.fosterServerLl = finder.castView((View) finder.findRequiredView(source,
                R.id.foster_server_ll, "field 'fosterServerLl'"), R.id.foster_server_ll, "field 'fosterServerLl'");
        target.fosterFamilyDesTag = finder.castView((View) finder.findRequiredView(source,
                R.id.foster_family_des_tag, "field 'fosterFamilyDesTag'"), R.id.foster_family_des_tag, "field 'fosterFamilyDesTag'");
        target.fosterFamilyDesView = (View) finder.findRequiredView(source,
                R.id.foster_family_des_view, "field 'fosterFamilyDesView'");
        target.tvFosterFamilyDesc = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_foster_family_desc, "field 'tvFosterFamilyDesc'"), R.id.tv_foster_family_desc, "field 'tvFosterFamilyDesc'");
        target.fosterFamilyDescLl = finder.castView((View) finder.findRequiredView(source,
                R.id.foster_family_desc_ll, "field 'fosterFamilyDescLl'"), R.id.foster_family_desc_ll, "field 'fosterFamilyDescLl'");
        target.tvFamilyProvideTag = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_family_provide_tag, "field 'tvFamilyProvideTag'"), R.id.tv_family_provide_tag, "field 'tvFamilyProvideTag'");
        target.familyProvideView = (View) finder.findRequiredView(source,
                R.id.family_provide_view, "field 'familyProvideView'");
        target.familyProvideLl = finder.castView((View) finder.findRequiredView(source,
                R.id.family_provide_ll, "field 'familyProvideLl'"), R.id.family_provide_ll, "field 'familyProvideLl'");
        target.fosterSpecialConditionsTag = finder.castView((View) finder.findRequiredView(source,
                R.id.foster_special_conditions_tag, "field 'fosterSpecialConditionsTag'"), R.id.foster_special_conditions_tag, "field 'fosterSpecialConditionsTag'");
        target.fosterSpecialConditionsView = (View) finder.findRequiredView(source,
                R.id.foster_special_conditions_view, "field 'fosterSpecialConditionsView'");
        target.fosterSpecialConditionsLl = finder.castView((View) finder.findRequiredView(source,
                R.id.foster_special_conditions_ll, "field 'fosterSpecialConditionsLl'"), R.id.foster_special_conditions_ll, "field 'fosterSpecialConditionsLl'");
        // ll_voide is a TextView used as a click target; its clicks go to the chat branch of
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.ll_voide, "field 'llVoide' and method 'onClick'");
        target.llVoide = finder.castView(view, R.id.ll_voide, "field 'llVoide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tagTv3 = finder.castView((View) finder.findRequiredView(source,
                R.id.tag_tv3, "field 'tagTv3'"), R.id.tag_tv3, "field 'tagTv3'");
        // Both price lists are cast to RecyclerView, matching the two separate adapters the
        // activity attaches to them.
        target.rvFosterService = finder.castView((View) finder.findRequiredView(source,
                R.id.rv_foster_service, "field 'rvFosterService'"), R.id.rv_foster_service, "field 'rvFosterService'");
        target.rvFosterOtherService = finder.castView((View) finder.findRequiredView(source,
                R.id.rv_foster_other_service, "field 'rvFosterOtherService'"), R.id.rv_foster_other_service, "field 'rvFosterOtherService'");
        // tv_phone_link gets a listener here, but the activity calls setClickable(false) on it
        // when the shop status is disabled.
        view = (View) finder.findRequiredView(source, R.id.tv_phone_link, "field 'tv_phone_link' and method 'onClick'");
        target.tv_phone_link = finder.castView(view, R.id.tv_phone_link, "field 'tv_phone_link'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // top_bt is the last click target bound. Its visibility is toggled by the scroll listener,
        // and a click scrolls the page back to the top.
        view = (View) finder.findRequiredView(source, R.id.top_bt, "field 'top_bt' and method 'onClick'");
        target.top_bt = finder.castView(view, R.id.top_bt, "field 'top_bt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the view references so the activity no longer points at its old view tree; the
     * click listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them, one line for each bound field,
        // so adding a binding means adding its line in both methods.
        target.fosterSpecialConditionsRv = null;
        target.rvEnvironment = null;
        target.rvhomeAvailable = null;
        target.title_ll = null;
        target.iv_collect = null;
        target.iv_back = null;
        target.iv_share = null;
        target.title = null;
        target.viewPager = null;
        target.viewpager_point = null;
        target.iv_video = null;
        target.iv_playVideo = null;
        target.rl_playVideo = null;
        target.seeNum = null;
        target.pet_name = null;
        target.frameLayout = null;
        target.my_tt_ll = null;
        target.linearLayout = null;
        target.scrollView = null;
        target.petHead = null;
        target.tagTv1 = null;
        target.tagTv2 = null;
        target.ivLocation = null;
        target.tvAddress = null;
        target.tvMyFamilyTag = null;
        target.myFosterFamilyView1 = null;
        target.tvTrueIdentity = null;
        target.tvRealNameAuth = null;
        target.tvRealPhoto = null;
        target.tvPhone = null;
        target.myFosterFamilyView2 = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvHolly = null;
        target.tvProfessional = null;
        target.myFosterFamilyLl = null;
        target.tvEnvironmentTag = null;
        target.myEnvironmentView1 = null;
        target.environmentLl = null;
        target.tvFosterServerTag = null;
        target.fosterServerView = null;
        target.fosterServerLl = null;
        target.fosterFamilyDesTag = null;
        target.fosterFamilyDesView = null;
        target.tvFosterFamilyDesc = null;
        target.fosterFamilyDescLl = null;
        target.tvFamilyProvideTag = null;
        target.familyProvideView = null;
        target.familyProvideLl = null;
        target.fosterSpecialConditionsTag = null;
        target.fosterSpecialConditionsView = null;
        target.fosterSpecialConditionsLl = null;
        target.llVoide = null;
        target.tagTv3 = null;
        target.rvFosterService = null;
        target.rvFosterOtherService = null;
        target.tv_phone_link = null;
        target.top_bt = null;
    }
}
