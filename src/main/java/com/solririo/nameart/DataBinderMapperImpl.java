/*
 * Maps this module's layout resources to generated ViewDataBinding classes, so data binding can
 * build a binding object from an inflated root view. The static table layoutIds turns each
 * R.layout id into a dense local index from 1 to 158. getDataBinder looks that index up, requires
 * a tag on the root view, and hands off to one of four range methods whose switch checks the exact
 * tag string and builds the binding class chosen for it. getLayoutId goes the other way, from a
 * tag string to an R.layout id by reflection. The table and the case labels must stay in step:
 * each index put into layoutIds needs a case in the range method chosen for it.
 */
package com.solririo.nameart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAboutUsBinding;
import unnamed.ActivityCategoryBinding;
import unnamed.ActivityAllCategoriesBinding;
import unnamed.KeychainMainBinding;
import unnamed.ActivityAllReviewsandImageBinding;
import unnamed.CartBinding;
import unnamed.CheckoutBinding;
import unnamed.ActivityContactBinding;
import unnamed.ActivityCoomingsoonBinding;
import unnamed.ActivityCustomizeMaskableCoverBinding;
import unnamed.ActivityCustomizeMobilecaseBinding;
import unnamed.ActivityDashboardBinding;
import unnamed.ActivityIplLandingBinding;
import unnamed.ActivityLandScapePhotosGalleryBinding;
import unnamed.ActivityMaskableGlassCoverBinding;
import unnamed.ActivityMaskableMugAllBinding;
import unnamed.VideoEditorBinding;
import unnamed.ActivityMyOrderBinding;
import unnamed.ActivityNewAddressBinding;
import unnamed.CouponBinding;
import unnamed.ActivityOfferListBinding;
import unnamed.ActivityOrderNOTSuccessfulBinding;
import unnamed.SurpriseGiftBinding;
import unnamed.ActivityOrderlistBinding;
import unnamed.ActivityOtpVerifyBinding;
import unnamed.ActivityPortraitPhotosGalleryBinding;
import unnamed.ActivityPreviewImageBinding;
import unnamed.ActivityPrivacyPolicyBinding;
import unnamed.ActivityProductComboDetailsNewBinding;
import unnamed.ActivityProductDetailsImageBinding;
import unnamed.ActivityProductTwoLayersListBinding;
import unnamed.ActivityProfileBinding;
import unnamed.ActivityProfileDetailsBinding;
import unnamed.ActivityRatingImageCustomeViewBinding;
import unnamed.ActivitySelectAddressBinding;
import unnamed.BrandSearchBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivitySubOrderlistBinding;
import unnamed.ActivityVerifyMobileBinding;
import unnamed.ActivityWalletMainBinding;
import unnamed.ActivityWebSocialPageBinding;
import unnamed.ActivityWishlistBinding;
import unnamed.ActivityWriteRatingBinding;
import unnamed.Adapter4dnameCaseFontsBinding;
import unnamed.AdapterCouponListBinding;
import unnamed.AdapterGgiftImageLargeBinding;
import unnamed.AdapterMugCatLayoutBinding;
import unnamed.AdapterProductImageLargeBinding;
import unnamed.HomeScreenBinding;
import unnamed.BottomDialogBinding;
import unnamed.BottomOfferDialogBinding;
import unnamed.CartGiftRowListBinding;
import unnamed.CartRowlistBinding;
import unnamed.CommingSoonActivityBinding;
import unnamed.CongratulationDailogBinding;
import unnamed.DailogCodConfirmBinding;
import unnamed.DailogGiftBinding;
import unnamed.DailogGift1Binding;
import unnamed.DailogGiftImageShowBinding;
import unnamed.DailogLoginBinding;
import unnamed.DailogOrdersucessGiftBinding;
import unnamed.DailogSelectBrandBinding;
import unnamed.DailogShareWaBinding;
import unnamed.DailogShareWaSuccessBinding;
import unnamed.DailogZipNotAblBinding;
import unnamed.DailogboxLottieBinding;
import unnamed.DemoTimeBinding;
import unnamed.Dialog4dnameCaseInputBinding;
import unnamed.DynamicClbLayoutBinding;
import unnamed.DynamicDashboardOfferLayoutBinding;
import unnamed.DynamicDashboardTextLayoutBinding;
import unnamed.DynamicEgbLayoutBinding;
import unnamed.DynamicFlgbLayoutBinding;
import unnamed.DynamicLtabLayoutBinding;
import unnamed.DynamicRcbLayoutBinding;
import unnamed.DynamicRcbLayoutNewBinding;
import unnamed.DynamicSgbLayoutBinding;
import unnamed.DynamicSlbLayoutBinding;
import unnamed.DynamicSqobLayoutBinding;
import unnamed.DynamicSqtbLayoutBinding;
import unnamed.DynamicStaticLayoutBinding;
import unnamed.DynamicStbLayoutBinding;
import unnamed.DynamicTgbLayoutBinding;
import unnamed.DynamicThgbLayoutBinding;
import unnamed.DynamicTrbLayoutBinding;
import unnamed.DynamicVdbLayoutBinding;
import unnamed.FragmentCoverNameCaseBinding;
import unnamed.FragmentDashboardBinding;
import unnamed.FragmentNoDataBinding;
import unnamed.ItemRatingImageBinding;
import unnamed.ItemRatinguploadImageBinding;
import unnamed.LayoutAdp4dCaseBinding;
import unnamed.LayoutAdp4dCaseViewBinding;
import unnamed.LayoutAdp4dCustomiseBinding;
import unnamed.LayoutRow4dcaseBinding;
import unnamed.MaintanceActivityBinding;
import unnamed.MobCaseMainactivityBinding;
import unnamed.MobCaseSubCatActivityBinding;
import unnamed.MobileSelationGlasscoverDailogBinding;
import unnamed.MobileSelationTwolayerDailogBinding;
import unnamed.MugDynamicViewBinding;
import unnamed.NameCaseMaskRawBinding;
import unnamed.OrderGiftRowListBinding;
import unnamed.ProductListActivityBinding;
import unnamed.RowAdpAddressLayoutBinding;
import unnamed.RowAllCatLayoutBinding;
import unnamed.RowAllCatLayout1Binding;
import unnamed.RowAllKeychainLayoutBinding;
import unnamed.RowBannerLayoutBinding;
import unnamed.RowCartOfferListLayoutBinding;
import unnamed.RowCatLayoutBinding;
import unnamed.RowComingsoonLayoutBinding;
import unnamed.RowDividerBinding;
import unnamed.RowFlgbLayoutBinding;
import unnamed.RowFontCatListBinding;
import unnamed.RowGifVoucherBinding;
import unnamed.RowKeychainShapeBinding;
import unnamed.RowMobileCatLayoutBinding;
import unnamed.RowMobileSubCatLayoutBinding;
import unnamed.RowMultiSelectionViewBinding;
import unnamed.RowMyOrderLayoutBinding;
import unnamed.RowOfferListLayoutBinding;
import unnamed.RowOgiftImageListBinding;
import unnamed.RowOrderListLayoutBinding;
import unnamed.RowPhotoframeLayoutBinding;
import unnamed.RowProductComboListLayoutBinding;
import unnamed.RowProductDetailsLayoutBinding;
import unnamed.RowProductFilterCatListBinding;
import unnamed.RowProductImageListBinding;
import unnamed.RowProductListLayoutBinding;
import unnamed.RowProductListLayout1Binding;
import unnamed.RowProductListTwoLayerLayout1Binding;
import unnamed.RowProductSizeLayoutBinding;
import unnamed.RowProductTwoLayerListLayoutBinding;
import unnamed.RowSearchItemLayoutBinding;
import unnamed.RowSelectionLayoutBinding;
import unnamed.RowSelectionLayout1Binding;
import unnamed.RowSingleSelectionViewBinding;
import unnamed.RowSpinnerLayoutBinding;
import unnamed.RowSubCatLayoutBinding;
import unnamed.RowSubOrderListLayoutBinding;
import unnamed.RowTextBinding;
import unnamed.RowTopWearLayoutBinding;
import unnamed.RowTrendLayoutBinding;
import unnamed.RowVideoviewLayoutBinding;
import unnamed.RowViewpagerLayoutBinding;
import unnamed.RowWalletDetailsBinding;
import unnamed.ScannerViewBinding;
import unnamed.ScratchDailogBinding;
import unnamed.ToolbarBinding;
import unnamed.Toolbar1Binding;
import unnamed.ToolbarMobileCatBinding;
import unnamed.ToolbarOrderBinding;
import unnamed.ToolbarWithbackarrowBinding;
import unnamed.ToolbarWithbackarrowCartBinding;
import unnamed.ViewpagerItem1Binding;
import unnamed.ViewpagerItem2Binding;
import unnamed.WishlistRowlistBinding;

/**
 * Answers data binding's layout lookups for this module. It holds no instance state, so every
 * instance shares the one static table and behaves alike. A lookup for an id or tag it does not
 * know ends in null or 0 rather than an exception. A known layout whose root has no tag, or has a
 * mismatched tag, throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids, which are large and scattered; the sparse array maps them
   * without a slot for each possible id. Values are the local indices 1 to 158 that the switch
   * statements use. SparseIntArray.get returns 0 for an absent key, and no index here is 0, so a
   * result above 0 is how each method tests that a layout belongs to this module. The initial
   * capacity of 158 equals the number of entries the static block adds.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(158);

  static {
    // Indices are assigned in order from 1 with no gaps, and getDataBinder picks the range method
    // from the index alone, so indices 1 to 50 must have their cases in getDataBinderForIds1To50,
    // and so on. Inserting a layout in the middle means renumbering every later put and every
    // later case label together. Otherwise a view would land in the case of a neighbouring layout
    // and be rejected by that case's tag check.
    layoutIds.put(R.layout.activity_about_us, 1);
    // The index says nothing about which binding class is built: activity_activity4_d_mobile_case
    // gets index 2 here, and case 2 below builds ActivityCategoryBinding for it.
    layoutIds.put(R.layout.activity_activity4_d_mobile_case, 2);
    layoutIds.put(R.layout.activity_all_categories, 3);
    layoutIds.put(R.layout.activity_all_mug_main, 4);
    layoutIds.put(R.layout.activity_all_reviewsand_image, 5);
    layoutIds.put(R.layout.activity_cart, 6);
    layoutIds.put(R.layout.activity_checkout, 7);
    layoutIds.put(R.layout.activity_contact, 8);
    layoutIds.put(R.layout.activity_coomingsoon, 9);
    layoutIds.put(R.layout.activity_customize_maskable_cover, 10);
    layoutIds.put(R.layout.activity_customize_mobilecase, 11);
    layoutIds.put(R.layout.activity_dashboard, 12);
    layoutIds.put(R.layout.activity_ipl_landing, 13);
    layoutIds.put(R.layout.activity_land_scape_photos_gallery, 14);
    layoutIds.put(R.layout.activity_maskable_glass_cover, 15);
    layoutIds.put(R.layout.activity_maskable_mug_all, 16);
    layoutIds.put(R.layout.activity_maskable_mug_new, 17);
    layoutIds.put(R.layout.activity_my_order, 18);
    layoutIds.put(R.layout.activity_new_address, 19);
    layoutIds.put(R.layout.activity_offer_coupon_list, 20);
    layoutIds.put(R.layout.activity_offer_list, 21);
    layoutIds.put(R.layout.activity_order_n_o_t_successful, 22);
    layoutIds.put(R.layout.activity_order_successful, 23);
    layoutIds.put(R.layout.activity_orderlist, 24);
    layoutIds.put(R.layout.activity_otp_verify, 25);
    layoutIds.put(R.layout.activity_portrait_photos_gallery, 26);
    layoutIds.put(R.layout.activity_preview_image, 27);
    layoutIds.put(R.layout.activity_privacy_policy, 28);
    layoutIds.put(R.layout.activity_product_combo_details_new, 29);
    layoutIds.put(R.layout.activity_product_details_image, 30);
    layoutIds.put(R.layout.activity_product_two_layers_list, 31);
    layoutIds.put(R.layout.activity_profile, 32);
    layoutIds.put(R.layout.activity_profile_details, 33);
    layoutIds.put(R.layout.activity_rating_image_custome_view, 34);
    layoutIds.put(R.layout.activity_select_address, 35);
    // activity_serach is index 36, so (36 - 1) / 50 = 0 sends it to the first range method, where
    // case 36 builds BrandSearchBinding rather than a class named after the layout.
    layoutIds.put(R.layout.activity_serach, 36);
    layoutIds.put(R.layout.activity_splash, 37);
    layoutIds.put(R.layout.activity_sub_orderlist, 38);
    layoutIds.put(R.layout.activity_verify_mobile, 39);
    layoutIds.put(R.layout.activity_wallet_main, 40);
    layoutIds.put(R.layout.activity_web_social_page, 41);
    layoutIds.put(R.layout.activity_wishlist, 42);
    layoutIds.put(R.layout.activity_write_rating, 43);
    layoutIds.put(R.layout.adapter_4dname_case_fonts, 44);
    layoutIds.put(R.layout.adapter_coupon_list, 45);
    layoutIds.put(R.layout.adapter_ggift_image_large, 46);
    layoutIds.put(R.layout.adapter_mug_cat_layout, 47);
    layoutIds.put(R.layout.adapter_product_image_large, 48);
    layoutIds.put(R.layout.app_bar_main, 49);
    // Index 50 closes the first range because (50 - 1) / 50 is 0. The next entry, 51, gives 50 /
    // 50 = 1 and moves to the second method. A layout placed at this boundary must have its case
    // on the matching side.
    layoutIds.put(R.layout.bottom_dialog, 50);
    layoutIds.put(R.layout.bottom_offer_dialog, 51);
    layoutIds.put(R.layout.cart_gift_row_list, 52);
    layoutIds.put(R.layout.cart_rowlist, 53);
    layoutIds.put(R.layout.comming_soon_activity, 54);
    layoutIds.put(R.layout.congratulation_dailog, 55);
    layoutIds.put(R.layout.dailog_cod_confirm, 56);
    layoutIds.put(R.layout.dailog_gift, 57);
    layoutIds.put(R.layout.dailog_gift1, 58);
    layoutIds.put(R.layout.dailog_gift_image_show, 59);
    layoutIds.put(R.layout.dailog_login, 60);
    layoutIds.put(R.layout.dailog_ordersucess_gift, 61);
    layoutIds.put(R.layout.dailog_select_brand, 62);
    layoutIds.put(R.layout.dailog_share_wa, 63);
    layoutIds.put(R.layout.dailog_share_wa_success, 64);
    layoutIds.put(R.layout.dailog_zip_not_abl, 65);
    layoutIds.put(R.layout.dailogbox_lottie, 66);
    layoutIds.put(R.layout.demo_time, 67);
    layoutIds.put(R.layout.dialog_4dname_case_input, 68);
    layoutIds.put(R.layout.dynamic_clb_layout, 69);
    layoutIds.put(R.layout.dynamic_dashboard_offer_layout, 70);
    layoutIds.put(R.layout.dynamic_dashboard_text_layout, 71);
    layoutIds.put(R.layout.dynamic_egb_layout, 72);
    layoutIds.put(R.layout.dynamic_flgb_layout, 73);
    layoutIds.put(R.layout.dynamic_ltab_layout, 74);
    layoutIds.put(R.layout.dynamic_rcb_layout, 75);
    layoutIds.put(R.layout.dynamic_rcb_layout_new, 76);
    layoutIds.put(R.layout.dynamic_sgb_layout, 77);
    layoutIds.put(R.layout.dynamic_slb_layout, 78);
    layoutIds.put(R.layout.dynamic_sqob_layout, 79);
    layoutIds.put(R.layout.dynamic_sqtb_layout, 80);
    layoutIds.put(R.layout.dynamic_static_layout, 81);
    layoutIds.put(R.layout.dynamic_stb_layout, 82);
    layoutIds.put(R.layout.dynamic_tgb_layout, 83);
    layoutIds.put(R.layout.dynamic_thgb_layout, 84);
    layoutIds.put(R.layout.dynamic_trb_layout, 85);
    layoutIds.put(R.layout.dynamic_vdb_layout, 86);
    layoutIds.put(R.layout.fragment_cover_name_case, 87);
    layoutIds.put(R.layout.fragment_dashboard, 88);
    layoutIds.put(R.layout.fragment_no_data, 89);
    layoutIds.put(R.layout.item_rating_image, 90);
    layoutIds.put(R.layout.item_ratingupload_image, 91);
    layoutIds.put(R.layout.layout_adp_4d_case, 92);
    layoutIds.put(R.layout.layout_adp_4d_case_view, 93);
    layoutIds.put(R.layout.layout_adp_4d_customise, 94);
    layoutIds.put(R.layout.layout_row_4dcase, 95);
    layoutIds.put(R.layout.maintance_activity, 96);
    layoutIds.put(R.layout.mob_case_mainactivity, 97);
    layoutIds.put(R.layout.mob_case_sub_cat_activity, 98);
    layoutIds.put(R.layout.mobile_selation_glasscover_dailog, 99);
    // Index 100 is the last one handled by getDataBinderForIds51To100, since (100 - 1) / 50 is 1.
    // mug_dynamic_view at 101 on the next line gives 100 / 50 = 2 and belongs to the third method.
    layoutIds.put(R.layout.mobile_selation_twolayer_dailog, 100);
    layoutIds.put(R.layout.mug_dynamic_view, 101);
    layoutIds.put(R.layout.name_case_mask_raw, 102);
    layoutIds.put(R.layout.order_gift_row_list, 103);
    layoutIds.put(R.layout.product_list_activity, 104);
    layoutIds.put(R.layout.row_adp_address_layout, 105);
    layoutIds.put(R.layout.row_all_cat_layout, 106);
    layoutIds.put(R.layout.row_all_cat_layout1, 107);
    layoutIds.put(R.layout.row_all_keychain_layout, 108);
    layoutIds.put(R.layout.row_banner_layout, 109);
    layoutIds.put(R.layout.row_cart_offer_list_layout, 110);
    layoutIds.put(R.layout.row_cat_layout, 111);
    layoutIds.put(R.layout.row_comingsoon_layout, 112);
    layoutIds.put(R.layout.row_divider, 113);
    layoutIds.put(R.layout.row_flgb_layout, 114);
    layoutIds.put(R.layout.row_font_cat_list, 115);
    layoutIds.put(R.layout.row_gif_voucher, 116);
    layoutIds.put(R.layout.row_keychain_shape, 117);
    layoutIds.put(R.layout.row_mobile_cat_layout, 118);
    layoutIds.put(R.layout.row_mobile_sub_cat_layout, 119);
    layoutIds.put(R.layout.row_multi_selection_view, 120);
    layoutIds.put(R.layout.row_my_order_layout, 121);
    layoutIds.put(R.layout.row_offer_list_layout, 122);
    layoutIds.put(R.layout.row_ogift_image_list, 123);
    layoutIds.put(R.layout.row_order_list_layout, 124);
    layoutIds.put(R.layout.row_photoframe_layout, 125);
    layoutIds.put(R.layout.row_product_combo_list_layout, 126);
    layoutIds.put(R.layout.row_product_details_layout, 127);
    layoutIds.put(R.layout.row_product_filter_cat_list, 128);
    layoutIds.put(R.layout.row_product_image_list, 129);
    layoutIds.put(R.layout.row_product_list_layout, 130);
    layoutIds.put(R.layout.row_product_list_layout1, 131);
    layoutIds.put(R.layout.row_product_list_two_layer_layout1, 132);
    layoutIds.put(R.layout.row_product_size_layout, 133);
    layoutIds.put(R.layout.row_product_two_layer_list_layout, 134);
    layoutIds.put(R.layout.row_search_item_layout, 135);
    layoutIds.put(R.layout.row_selection_layout, 136);
    layoutIds.put(R.layout.row_selection_layout1, 137);
    layoutIds.put(R.layout.row_single_selection_view, 138);
    layoutIds.put(R.layout.row_spinner_layout, 139);
    layoutIds.put(R.layout.row_sub_cat_layout, 140);
    layoutIds.put(R.layout.row_sub_order_list_layout, 141);
    layoutIds.put(R.layout.row_text, 142);
    layoutIds.put(R.layout.row_top_wear_layout, 143);
    layoutIds.put(R.layout.row_trend_layout, 144);
    layoutIds.put(R.layout.row_videoview_layout, 145);
    layoutIds.put(R.layout.row_viewpager_layout, 146);
    layoutIds.put(R.layout.row_wallet_details, 147);
    layoutIds.put(R.layout.scanner_view, 148);
    layoutIds.put(R.layout.scratch_dailog, 149);
    // toolbar at 150 is the last index of the third range. toolbar1 at 151 gives (151 - 1) / 50 =
    // 3 and is built by getDataBinderForIds151To158.
    layoutIds.put(R.layout.toolbar, 150);
    layoutIds.put(R.layout.toolbar1, 151);
    layoutIds.put(R.layout.toolbar_mobile_cat, 152);
    layoutIds.put(R.layout.toolbar_order, 153);
    layoutIds.put(R.layout.toolbar_withbackarrow, 154);
    layoutIds.put(R.layout.toolbar_withbackarrow_cart, 155);
    layoutIds.put(R.layout.viewpager_item_1, 156);
    layoutIds.put(R.layout.viewpager_item_2, 157);
    // The last index, 158, sets the upper end of the fourth range and matches the capacity given
    // to layoutIds. A new layout would take 159, which still gives method index 3 and so needs its
    // case added in getDataBinderForIds151To158.
    layoutIds.put(R.layout.wishlist_rowlist, 158);
  }

  /**
   * Returns the other mappers this one depends on: here a single AndroidX base adapters mapper,
   * which is why the list is created with room for one. Each call builds a new list and a new
   * mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the R.layout id for a root view's tag "layout/<name>_0", or 0 when the tag names no
   * layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // Together the two checks make the tag at least nine characters long, because the '/' that
    // ends "layout/" cannot also be the '_' that starts "_0". That keeps substring(7, length - 2)
    // below from ever getting an end index before its start. A null tag, a tag for another
    // resource type, or one whose suffix is not _0 returns 0 without any reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the seven-character prefix and the two-character suffix to get a field name, then
      // reads that static int field from R.layout. The receiver passed is null because the field
      // is static. Example: "layout/row_text_0" is 17 characters long, so substring(7, 15) gives
      // "row_text" and the value read is R.layout.row_text.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // R.layout can hold fields for layouts that are not in this table. Such a tag gets 0 rather
      // than the field's value, so this method reports only layouts that getDataBinder can build.
      // Continuing the example, R.layout.row_text maps to 142, which is above 0, so its resource
      // id is returned.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no such field in R.layout throws NoSuchFieldException, which is a
      // ReflectiveOperationException. An unknown layout name is therefore reported as 0, in the
      // same way as a malformed tag.
      return 0;
    }
  }

  /** Names a BR id. The layouts of this module declare no variables, so only BR._all, 0, has one. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds the binding for a single inflated root view. A layout id from outside this module
   * returns null before the view is touched. A known id requires a tag on the view, and then the
   * call either returns a new binding or throws. A new binding object is constructed on every
   * successful call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutIds.get gives 0 for any id not put in the static block, and that 0 is the signal that
    // this mapper does not handle the layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only thing that ties the view to its layout. A known layout id with an
      // untagged root throws here, unlike an unknown id, which returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are resolved in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      if (methodIndex == 0) {
        return getDataBinderForIds1To50(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return getDataBinderForIds51To100(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return getDataBinderForIds101To150(component, view, localizedLayoutId, tag);
      }
      // Method index 3 is the last branch because the table's largest index, 158, gives 157 / 50 =
      // 3. Each branch passes the tag it already read, so the range method does not call getTag
      // again.
      if (methodIndex == 3) {
        return getDataBinderForIds151To158(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layout id this mapper does not know. No index now in the table gives a method
    // index outside 0 to 3, so every known id returns from one of the branches above.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. No layout in this table is built this
   * way, so the method returns null for every input that passes the check. It still throws when
   * the id belongs to this module and the first view has no tag, which mirrors the single-view
   * rule.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The conditions are evaluated left to right and stop at the first false one. A null or empty
    // array, or an unknown id, returns null before views[0] is read. Only the first view's tag is
    // examined.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Builds bindings for indices 1 to 50. Each case compares the tag with the string
   * "layout/<name>_0" for the layout put at that index, then constructs the binding class listed
   * for it. A different tag, a non-String tag, or one naming another layout throws
   * IllegalArgumentException quoting the tag received. The method is public, so callers other than
   * getDataBinder can pass any index; one outside 1 to 50 reaches default and gets null.
   */
  public final ViewDataBinding getDataBinderForIds1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 1: {
        // equals is called on the literal rather than on tag, so a null tag cannot throw
        // NullPointerException. A null tag would simply fail the check and raise
        // IllegalArgumentException, although getDataBinder already rejects null before getting
        // here.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBinding(component, view);
        }
        // When index 1 arrives with any other tag, the view's layout and the id the caller passed
        // disagree. Throwing here reports that mismatch instead of building ActivityAboutUsBinding
        // over a view inflated from another layout. The tag is joined by string concatenation, so
        // a non-String tag appears through its toString.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_activity4_d_mobile_case_0".equals(tag)) {
          return new ActivityCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activity4_d_mobile_case is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_all_categories_0".equals(tag)) {
          return new ActivityAllCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_categories is invalid. Received: " + tag);
      }
      // As with index 2, the class for index 4 does not follow the layout name: the tag
      // layout/activity_all_mug_main_0 produces KeychainMainBinding.
      case 4: {
        if ("layout/activity_all_mug_main_0".equals(tag)) {
          return new KeychainMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_mug_main is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_all_reviewsand_image_0".equals(tag)) {
          return new ActivityAllReviewsandImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_reviewsand_image is invalid. Received: " + tag);
      }
      // Indices 6 and 7 build CartBinding and CheckoutBinding for activity_cart and
      // activity_checkout. A caller that casts the result must use these class names, not names
      // formed from the layouts.
      case 6: {
        if ("layout/activity_cart_0".equals(tag)) {
          return new CartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_contact_0".equals(tag)) {
          return new ActivityContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_coomingsoon_0".equals(tag)) {
          return new ActivityCoomingsoonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coomingsoon is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_customize_maskable_cover_0".equals(tag)) {
          return new ActivityCustomizeMaskableCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customize_maskable_cover is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_customize_mobilecase_0".equals(tag)) {
          return new ActivityCustomizeMobilecaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customize_mobilecase is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_ipl_landing_0".equals(tag)) {
          return new ActivityIplLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ipl_landing is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_land_scape_photos_gallery_0".equals(tag)) {
          return new ActivityLandScapePhotosGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_land_scape_photos_gallery is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_maskable_glass_cover_0".equals(tag)) {
          return new ActivityMaskableGlassCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maskable_glass_cover is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_maskable_mug_all_0".equals(tag)) {
          return new ActivityMaskableMugAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maskable_mug_all is invalid. Received: " + tag);
      }
      // A view tagged layout/activity_maskable_mug_new_0 yields a VideoEditorBinding. Code that
      // inflates activity_maskable_mug_new therefore gets that type back, while
      // activity_maskable_mug_all at index 16 above gets a class matching its own name.
      case 17: {
        if ("layout/activity_maskable_mug_new_0".equals(tag)) {
          return new VideoEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maskable_mug_new is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_new_address_0".equals(tag)) {
          return new ActivityNewAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
      }
      // activity_offer_coupon_list at index 20 builds CouponBinding. Changing which class a layout
      // gets means editing this case and its import; the number in layoutIds stays the same.
      case 20: {
        if ("layout/activity_offer_coupon_list_0".equals(tag)) {
          return new CouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_coupon_list is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_offer_list_0".equals(tag)) {
          return new ActivityOfferListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_list is invalid. Received: " + tag);
      }
      // The tag keeps the layout name exactly as it is put in layoutIds, including the underscores
      // between single letters. The comparison for index 22 is made against
      // layout/activity_order_n_o_t_successful_0 character for character.
      case 22: {
        if ("layout/activity_order_n_o_t_successful_0".equals(tag)) {
          return new ActivityOrderNOTSuccessfulBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_n_o_t_successful is invalid. Received: " + tag);
      }
      // Index 23 pairs activity_order_successful with SurpriseGiftBinding, while the neighbouring
      // index 22 builds a class that does follow its layout name.
      case 23: {
        if ("layout/activity_order_successful_0".equals(tag)) {
          return new SurpriseGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_successful is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_orderlist_0".equals(tag)) {
          return new ActivityOrderlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orderlist is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_otp_verify_0".equals(tag)) {
          return new ActivityOtpVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verify is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_portrait_photos_gallery_0".equals(tag)) {
          return new ActivityPortraitPhotosGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_portrait_photos_gallery is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_preview_image_0".equals(tag)) {
          return new ActivityPreviewImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_product_combo_details_new_0".equals(tag)) {
          return new ActivityProductComboDetailsNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_combo_details_new is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_product_details_image_0".equals(tag)) {
          return new ActivityProductDetailsImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_details_image is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_product_two_layers_list_0".equals(tag)) {
          return new ActivityProductTwoLayersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_two_layers_list is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_profile_details_0".equals(tag)) {
          return new ActivityProfileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_details is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_rating_image_custome_view_0".equals(tag)) {
          return new ActivityRatingImageCustomeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_image_custome_view is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_select_address_0".equals(tag)) {
          return new ActivitySelectAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_serach_0".equals(tag)) {
          return new BrandSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_serach is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_sub_orderlist_0".equals(tag)) {
          return new ActivitySubOrderlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_orderlist is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_verify_mobile_0".equals(tag)) {
          return new ActivityVerifyMobileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_mobile is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_wallet_main_0".equals(tag)) {
          return new ActivityWalletMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_main is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_web_social_page_0".equals(tag)) {
          return new ActivityWebSocialPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_social_page is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_wishlist_0".equals(tag)) {
          return new ActivityWishlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wishlist is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_write_rating_0".equals(tag)) {
          return new ActivityWriteRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_rating is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/adapter_4dname_case_fonts_0".equals(tag)) {
          return new Adapter4dnameCaseFontsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_4dname_case_fonts is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/adapter_coupon_list_0".equals(tag)) {
          return new AdapterCouponListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_coupon_list is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/adapter_ggift_image_large_0".equals(tag)) {
          return new AdapterGgiftImageLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ggift_image_large is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/adapter_mug_cat_layout_0".equals(tag)) {
          return new AdapterMugCatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mug_cat_layout is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/adapter_product_image_large_0".equals(tag)) {
          return new AdapterProductImageLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_product_image_large is invalid. Received: " + tag);
      }
      // app_bar_main at index 49 yields HomeScreenBinding. It is the second-to-last case of this
      // range, since (49 - 1) / 50 is 0.
      case 49: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new HomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/bottom_dialog_0".equals(tag)) {
          return new BottomDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog is invalid. Received: " + tag);
      }
      // Only a direct call with an index outside 1 to 50 gets here; getDataBinder sends no other
      // index to this method.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for indices 51 to 100, routed here when (index - 1) / 50 is 1. Trace for
   * fragment_cover_name_case: layoutIds gives 87, 86 / 50 = 1 selects this method, and case 87
   * checks the tag layout/fragment_cover_name_case_0 before building FragmentCoverNameCaseBinding.
   * In this range each class name is the layout name with its underscores removed, each following
   * word capitalized, and Binding appended.
   */
  public final ViewDataBinding getDataBinderForIds51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/bottom_offer_dialog_0".equals(tag)) {
          return new BottomOfferDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_offer_dialog is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/cart_gift_row_list_0".equals(tag)) {
          return new CartGiftRowListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_gift_row_list is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/cart_rowlist_0".equals(tag)) {
          return new CartRowlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_rowlist is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/comming_soon_activity_0".equals(tag)) {
          return new CommingSoonActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for comming_soon_activity is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/congratulation_dailog_0".equals(tag)) {
          return new CongratulationDailogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for congratulation_dailog is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dailog_cod_confirm_0".equals(tag)) {
          return new DailogCodConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_cod_confirm is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dailog_gift_0".equals(tag)) {
          return new DailogGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_gift is invalid. Received: " + tag);
      }
      // The tag for dailog_gift1 has a digit just before the _0 suffix. getLayoutId strips only
      // the final two characters, so it still finds the field dailog_gift1 rather than
      // dailog_gift, which is index 57.
      case 58: {
        if ("layout/dailog_gift1_0".equals(tag)) {
          return new DailogGift1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_gift1 is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dailog_gift_image_show_0".equals(tag)) {
          return new DailogGiftImageShowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_gift_image_show is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dailog_login_0".equals(tag)) {
          return new DailogLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_login is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dailog_ordersucess_gift_0".equals(tag)) {
          return new DailogOrdersucessGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_ordersucess_gift is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dailog_select_brand_0".equals(tag)) {
          return new DailogSelectBrandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_select_brand is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dailog_share_wa_0".equals(tag)) {
          return new DailogShareWaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_share_wa is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dailog_share_wa_success_0".equals(tag)) {
          return new DailogShareWaSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_share_wa_success is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dailog_zip_not_abl_0".equals(tag)) {
          return new DailogZipNotAblBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_zip_not_abl is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dailogbox_lottie_0".equals(tag)) {
          return new DailogboxLottieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dailogbox_lottie is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/demo_time_0".equals(tag)) {
          return new DemoTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for demo_time is invalid. Received: " + tag);
      }
      // This layout is spelled dialog_, while the others in this range use dailog_. The tag
      // comparison is exact, so each spelling must match its R.layout field name.
      case 68: {
        if ("layout/dialog_4dname_case_input_0".equals(tag)) {
          return new Dialog4dnameCaseInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_4dname_case_input is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dynamic_clb_layout_0".equals(tag)) {
          return new DynamicClbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_clb_layout is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dynamic_dashboard_offer_layout_0".equals(tag)) {
          return new DynamicDashboardOfferLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_dashboard_offer_layout is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dynamic_dashboard_text_layout_0".equals(tag)) {
          return new DynamicDashboardTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_dashboard_text_layout is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dynamic_egb_layout_0".equals(tag)) {
          return new DynamicEgbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_egb_layout is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dynamic_flgb_layout_0".equals(tag)) {
          return new DynamicFlgbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_flgb_layout is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dynamic_ltab_layout_0".equals(tag)) {
          return new DynamicLtabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_ltab_layout is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dynamic_rcb_layout_0".equals(tag)) {
          return new DynamicRcbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_rcb_layout is invalid. Received: " + tag);
      }
      // dynamic_rcb_layout at 75 and dynamic_rcb_layout_new at 76 are told apart only by the full
      // tag string. A view from one passed with the other's id throws instead of building the
      // wrong binding.
      case 76: {
        if ("layout/dynamic_rcb_layout_new_0".equals(tag)) {
          return new DynamicRcbLayoutNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_rcb_layout_new is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dynamic_sgb_layout_0".equals(tag)) {
          return new DynamicSgbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_sgb_layout is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dynamic_slb_layout_0".equals(tag)) {
          return new DynamicSlbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_slb_layout is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dynamic_sqob_layout_0".equals(tag)) {
          return new DynamicSqobLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_sqob_layout is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dynamic_sqtb_layout_0".equals(tag)) {
          return new DynamicSqtbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_sqtb_layout is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dynamic_static_layout_0".equals(tag)) {
          return new DynamicStaticLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_static_layout is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dynamic_stb_layout_0".equals(tag)) {
          return new DynamicStbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_stb_layout is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dynamic_tgb_layout_0".equals(tag)) {
          return new DynamicTgbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_tgb_layout is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dynamic_thgb_layout_0".equals(tag)) {
          return new DynamicThgbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_thgb_layout is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dynamic_trb_layout_0".equals(tag)) {
          return new DynamicTrbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_trb_layout is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dynamic_vdb_layout_0".equals(tag)) {
          return new DynamicVdbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_vdb_layout is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_cover_name_case_0".equals(tag)) {
          return new FragmentCoverNameCaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cover_name_case is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_no_data_0".equals(tag)) {
          return new FragmentNoDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_data is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_rating_image_0".equals(tag)) {
          return new ItemRatingImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating_image is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_ratingupload_image_0".equals(tag)) {
          return new ItemRatinguploadImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ratingupload_image is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/layout_adp_4d_case_0".equals(tag)) {
          return new LayoutAdp4dCaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_adp_4d_case is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/layout_adp_4d_case_view_0".equals(tag)) {
          return new LayoutAdp4dCaseViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_adp_4d_case_view is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/layout_adp_4d_customise_0".equals(tag)) {
          return new LayoutAdp4dCustomiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_adp_4d_customise is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/layout_row_4dcase_0".equals(tag)) {
          return new LayoutRow4dcaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_row_4dcase is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/maintance_activity_0".equals(tag)) {
          return new MaintanceActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for maintance_activity is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/mob_case_mainactivity_0".equals(tag)) {
          return new MobCaseMainactivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mob_case_mainactivity is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/mob_case_sub_cat_activity_0".equals(tag)) {
          return new MobCaseSubCatActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mob_case_sub_cat_activity is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/mobile_selation_glasscover_dailog_0".equals(tag)) {
          return new MobileSelationGlasscoverDailogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_selation_glasscover_dailog is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/mobile_selation_twolayer_dailog_0".equals(tag)) {
          return new MobileSelationTwolayerDailogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_selation_twolayer_dailog is invalid. Received: " + tag);
      }
      // Reached only by a direct call with an index outside 51 to 100, for example 50 or 101, each
      // of which has its case in a neighbouring method.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for indices 101 to 150, chosen when (index - 1) / 50 is 2. Example: row_text
   * has index 142, 141 / 50 = 2 sends it here, and case 142 requires the tag layout/row_text_0.
   * getLayoutId turns that same tag back into R.layout.row_text, so both directions agree for this
   * layout.
   */
  public final ViewDataBinding getDataBinderForIds101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if ("layout/mug_dynamic_view_0".equals(tag)) {
          return new MugDynamicViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mug_dynamic_view is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/name_case_mask_raw_0".equals(tag)) {
          return new NameCaseMaskRawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for name_case_mask_raw is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/order_gift_row_list_0".equals(tag)) {
          return new OrderGiftRowListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_gift_row_list is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/product_list_activity_0".equals(tag)) {
          return new ProductListActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_activity is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/row_adp_address_layout_0".equals(tag)) {
          return new RowAdpAddressLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_adp_address_layout is invalid. Received: " + tag);
      }
      // Indices 106 and 107 differ only by the trailing 1 in the layout name, and their tags
      // differ just as little. A view from row_all_cat_layout1 passed with the id of
      // row_all_cat_layout throws IllegalArgumentException rather than producing
      // RowAllCatLayoutBinding.
      case 106: {
        if ("layout/row_all_cat_layout_0".equals(tag)) {
          return new RowAllCatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_all_cat_layout is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/row_all_cat_layout1_0".equals(tag)) {
          return new RowAllCatLayout1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_all_cat_layout1 is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/row_all_keychain_layout_0".equals(tag)) {
          return new RowAllKeychainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_all_keychain_layout is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/row_banner_layout_0".equals(tag)) {
          return new RowBannerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_banner_layout is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/row_cart_offer_list_layout_0".equals(tag)) {
          return new RowCartOfferListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_offer_list_layout is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/row_cat_layout_0".equals(tag)) {
          return new RowCatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cat_layout is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/row_comingsoon_layout_0".equals(tag)) {
          return new RowComingsoonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_comingsoon_layout is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/row_divider_0".equals(tag)) {
          return new RowDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_divider is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/row_flgb_layout_0".equals(tag)) {
          return new RowFlgbLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_flgb_layout is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/row_font_cat_list_0".equals(tag)) {
          return new RowFontCatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_font_cat_list is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/row_gif_voucher_0".equals(tag)) {
          return new RowGifVoucherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gif_voucher is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/row_keychain_shape_0".equals(tag)) {
          return new RowKeychainShapeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_keychain_shape is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/row_mobile_cat_layout_0".equals(tag)) {
          return new RowMobileCatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mobile_cat_layout is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/row_mobile_sub_cat_layout_0".equals(tag)) {
          return new RowMobileSubCatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mobile_sub_cat_layout is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/row_multi_selection_view_0".equals(tag)) {
          return new RowMultiSelectionViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_selection_view is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/row_my_order_layout_0".equals(tag)) {
          return new RowMyOrderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_order_layout is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/row_offer_list_layout_0".equals(tag)) {
          return new RowOfferListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_offer_list_layout is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/row_ogift_image_list_0".equals(tag)) {
          return new RowOgiftImageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ogift_image_list is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/row_order_list_layout_0".equals(tag)) {
          return new RowOrderListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_list_layout is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/row_photoframe_layout_0".equals(tag)) {
          return new RowPhotoframeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_photoframe_layout is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/row_product_combo_list_layout_0".equals(tag)) {
          return new RowProductComboListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_combo_list_layout is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/row_product_details_layout_0".equals(tag)) {
          return new RowProductDetailsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_details_layout is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/row_product_filter_cat_list_0".equals(tag)) {
          return new RowProductFilterCatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_filter_cat_list is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/row_product_image_list_0".equals(tag)) {
          return new RowProductImageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_image_list is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/row_product_list_layout_0".equals(tag)) {
          return new RowProductListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_list_layout is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/row_product_list_layout1_0".equals(tag)) {
          return new RowProductListLayout1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_list_layout1 is invalid. Received: " + tag);
      }
      // The tag for index 132 must include both the word layer and the trailing 1. The similarly
      // named row_product_two_layer_list_layout at 134 has its own case and builds a different
      // class.
      case 132: {
        if ("layout/row_product_list_two_layer_layout1_0".equals(tag)) {
          return new RowProductListTwoLayerLayout1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_list_two_layer_layout1 is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/row_product_size_layout_0".equals(tag)) {
          return new RowProductSizeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_size_layout is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/row_product_two_layer_list_layout_0".equals(tag)) {
          return new RowProductTwoLayerListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_two_layer_list_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/row_search_item_layout_0".equals(tag)) {
          return new RowSearchItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_item_layout is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/row_selection_layout_0".equals(tag)) {
          return new RowSelectionLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_selection_layout is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/row_selection_layout1_0".equals(tag)) {
          return new RowSelectionLayout1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_selection_layout1 is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/row_single_selection_view_0".equals(tag)) {
          return new RowSingleSelectionViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_selection_view is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/row_spinner_layout_0".equals(tag)) {
          return new RowSpinnerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_spinner_layout is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/row_sub_cat_layout_0".equals(tag)) {
          return new RowSubCatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sub_cat_layout is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/row_sub_order_list_layout_0".equals(tag)) {
          return new RowSubOrderListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sub_order_list_layout is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/row_text_0".equals(tag)) {
          return new RowTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_text is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/row_top_wear_layout_0".equals(tag)) {
          return new RowTopWearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_top_wear_layout is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/row_trend_layout_0".equals(tag)) {
          return new RowTrendLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_trend_layout is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/row_videoview_layout_0".equals(tag)) {
          return new RowVideoviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_videoview_layout is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/row_viewpager_layout_0".equals(tag)) {
          return new RowViewpagerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_viewpager_layout is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/row_wallet_details_0".equals(tag)) {
          return new RowWalletDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_wallet_details is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/scanner_view_0".equals(tag)) {
          return new ScannerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scanner_view is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/scratch_dailog_0".equals(tag)) {
          return new ScratchDailogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scratch_dailog is invalid. Received: " + tag);
      }
      // toolbar is the last index of this range. Its tag layout/toolbar_0 differs by one character
      // from layout/toolbar1_0, and the five other toolbar layouts at 151 to 155 fall into the
      // next method.
      case 150: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // An index outside 101 to 150 reaches here only through a direct call, since getDataBinder
      // routes each index by its range.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for indices 151 to 158, the eight layouts left after three full ranges of 50.
   * Any index added to the table after 158, up to 200, also gives method index 3. It must get a
   * case here, or getDataBinder would return null for it through the default branch.
   */
  public final ViewDataBinding getDataBinderForIds151To158(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace for toolbar1: layoutIds gives 151, 150 / 50 = 3 selects this method, and this case
      // compares the tag with layout/toolbar1_0. A view tagged layout/toolbar_0 arriving with this
      // id throws here.
      case 151: {
        if ("layout/toolbar1_0".equals(tag)) {
          return new Toolbar1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar1 is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/toolbar_mobile_cat_0".equals(tag)) {
          return new ToolbarMobileCatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_mobile_cat is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/toolbar_order_0".equals(tag)) {
          return new ToolbarOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_order is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/toolbar_withbackarrow_0".equals(tag)) {
          return new ToolbarWithbackarrowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_withbackarrow is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/toolbar_withbackarrow_cart_0".equals(tag)) {
          return new ToolbarWithbackarrowCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_withbackarrow_cart is invalid. Received: " + tag);
      }
      // The tag for viewpager_item_1 ends in _1_0. getLayoutId strips only the final _0, which
      // leaves viewpager_item_1 as the field name it reads from R.layout.
      case 156: {
        if ("layout/viewpager_item_1_0".equals(tag)) {
          return new ViewpagerItem1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewpager_item_1 is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/viewpager_item_2_0".equals(tag)) {
          return new ViewpagerItem2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewpager_item_2 is invalid. Received: " + tag);
      }
      // Case 158 is the highest index and pairs with the last put in the static block,
      // wishlist_rowlist.
      case 158: {
        if ("layout/wishlist_rowlist_0".equals(tag)) {
          return new WishlistRowlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wishlist_rowlist is invalid. Received: " + tag);
      }
      // An index above 158, or one below 151, reaches here only through a direct call; it returns
      // null without reading the tag.
      default:
        return null;
    }
  }
}
