/*
 * Maps Android layout resource ids and view tags to data-binding objects for 68 layouts of the
 * app. The static table INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout resource id into a dense
 * internal id from 1 to 68. getDataBinder splits that range into blocks of 50 and hands the id to
 * one of two switch methods, and each switch case checks the root view's tag string before
 * constructing the matching binding class. getLayoutId works in the reverse direction, from a tag
 * string back to a resource id, through a nested holder class whose map is built on first use.
 * convertBrIdToString turns a small integer id into a name the same way. All tables are filled
 * once in static initializers and only read afterwards, so callers need no set-up order beyond
 * class loading.
 */
package ru.zenmerex.sianie;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.zenmerex.sianie.databinding.ActivityAboutBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityAuthBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityAuthPhoneBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityCardBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityChatBackupBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityChatBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityChatNewBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityCheckPhoneBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityFavouriteBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityImageReceiverBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityImageReceiverInGroupBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityImageViewBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityMainBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityMainCopyBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityPreviewAttacmentBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityProfileBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityQuestioningBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityRegBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityRegPasswordBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityRegistrationBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityRestorePasswordBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityRestorePasswordCallAdminBindingImpl;
import ru.zenmerex.sianie.databinding.ActivitySearchBindingImpl;
import ru.zenmerex.sianie.databinding.ActivitySetNewPasswordBindingImpl;
import ru.zenmerex.sianie.databinding.ActivitySettingsBindingImpl;
import ru.zenmerex.sianie.databinding.ActivitySortingChatsBindingImpl;
import ru.zenmerex.sianie.databinding.ActivitySortingChatsInGroupBindingImpl;
import ru.zenmerex.sianie.databinding.ActivitySplashBindingImpl;
import ru.zenmerex.sianie.databinding.ActivitySupportMailBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityUnsubscribeBindingImpl;
import ru.zenmerex.sianie.databinding.ActivityVideoViewBindingImpl;
import ru.zenmerex.sianie.databinding.CountryCodeItemBindingImpl;
import ru.zenmerex.sianie.databinding.CountryItemBindingImpl;
import ru.zenmerex.sianie.databinding.DialogAddLinkBindingImpl;
import ru.zenmerex.sianie.databinding.DialogBlockUserOnDeviceBindingImpl;
import ru.zenmerex.sianie.databinding.DialogCheckChatsOrderBindingImpl;
import ru.zenmerex.sianie.databinding.DialogDeleteConfBindingImpl;
import ru.zenmerex.sianie.databinding.DialogInternetBindingImpl;
import ru.zenmerex.sianie.databinding.DialogLocationBindingImpl;
import ru.zenmerex.sianie.databinding.DialogLocationNewBindingImpl;
import ru.zenmerex.sianie.databinding.DialogMessageBindingImpl;
import ru.zenmerex.sianie.databinding.DialogSubscribeBindingImpl;
import ru.zenmerex.sianie.databinding.DialogSubscribeNewBindingImpl;
import ru.zenmerex.sianie.databinding.FragmentChatBindingImpl;
import ru.zenmerex.sianie.databinding.FragmentGardenBackupBindingImpl;
import ru.zenmerex.sianie.databinding.FragmentGardenBindingImpl;
import ru.zenmerex.sianie.databinding.FragmentGuideBindingImpl;
import ru.zenmerex.sianie.databinding.ItemAttacmentBindingImpl;
import ru.zenmerex.sianie.databinding.ItemButtonBindingImpl;
import ru.zenmerex.sianie.databinding.ItemChatBindingImpl;
import ru.zenmerex.sianie.databinding.ItemChatInImageReceiverBindingImpl;
import ru.zenmerex.sianie.databinding.ItemChatUnsubscribeBindingImpl;
import ru.zenmerex.sianie.databinding.ItemFavouriteBindingImpl;
import ru.zenmerex.sianie.databinding.ItemGroupChatBindingImpl;
import ru.zenmerex.sianie.databinding.ItemGuideBindingImpl;
import ru.zenmerex.sianie.databinding.ItemMessageBackup1BindingImpl;
import ru.zenmerex.sianie.databinding.ItemMessageBackupBindingImpl;
import ru.zenmerex.sianie.databinding.ItemMessageBindingImpl;
import ru.zenmerex.sianie.databinding.ItemMessageChangedBindingImpl;
import ru.zenmerex.sianie.databinding.ItemMyMessageBindingImpl;
import ru.zenmerex.sianie.databinding.ItemNewChatBindingImpl;
import ru.zenmerex.sianie.databinding.ItemSearchBindingImpl;
import ru.zenmerex.sianie.databinding.ItemSortingChatsBindingImpl;
import ru.zenmerex.sianie.databinding.ViewCountryCodeCustomBindingImpl;
import ru.zenmerex.sianie.databinding.ViewIndicatorBindingImpl;
import ru.zenmerex.sianie.databinding.ViewMessageListHeaderBindingImpl;
import ru.zenmerex.sianie.databinding.ViewMessageListHeaderGreenBindingImpl;
import ru.zenmerex.sianie.databinding.ViewMessageListHeaderGreyBindingImpl;

/**
 * Concrete mapper that the data binding library calls with a layout id or a tag. It has no
 * instance fields, so every answer depends only on the arguments and the static tables below, and
 * any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value not above 0 as an unknown layout. Ids must stay unique and
   * within 1 to 68, because getDataBinder picks the switch method from the block of 50 an id falls
   * in.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYAUTHPHONE = 3;

  private static final int LAYOUT_ACTIVITYCARD = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCHATBACKUP = 6;

  private static final int LAYOUT_ACTIVITYCHATNEW = 7;

  private static final int LAYOUT_ACTIVITYCHECKPHONE = 8;

  private static final int LAYOUT_ACTIVITYFAVOURITE = 9;

  private static final int LAYOUT_ACTIVITYIMAGERECEIVER = 10;

  private static final int LAYOUT_ACTIVITYIMAGERECEIVERINGROUP = 11;

  private static final int LAYOUT_ACTIVITYIMAGEVIEW = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAINCOPY = 14;

  private static final int LAYOUT_ACTIVITYPREVIEWATTACMENT = 15;

  private static final int LAYOUT_ACTIVITYPROFILE = 16;

  private static final int LAYOUT_ACTIVITYQUESTIONING = 17;

  private static final int LAYOUT_ACTIVITYREG = 18;

  /**
   * Declared before LAYOUT_ACTIVITYREGPASSWORD but numbered after it. The numbering follows the
   * sorted layout names, not the order of declarations: activity_reg_password sorts before
   * activity_registration because the underscore character precedes the letter i.
   */
  private static final int LAYOUT_ACTIVITYREGISTRATION = 20;

  /**
   * Value 19 sits between activity_reg (18) and activity_registration (20). The static block and
   * both switch methods refer to the constant names rather than the numbers, so the out-of-order
   * declarations change nothing in any lookup.
   */
  private static final int LAYOUT_ACTIVITYREGPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYRESTOREPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYRESTOREPASSWORDCALLADMIN = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSETNEWPASSWORD = 24;

  private static final int LAYOUT_ACTIVITYSETTINGS = 25;

  private static final int LAYOUT_ACTIVITYSORTINGCHATS = 26;

  private static final int LAYOUT_ACTIVITYSORTINGCHATSINGROUP = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYSUPPORTMAIL = 29;

  private static final int LAYOUT_ACTIVITYUNSUBSCRIBE = 30;

  /**
   * Last activity layout at 31. Ids from 32 onward cover country, dialog, fragment, item and view
   * layouts, still in sorted name order.
   */
  private static final int LAYOUT_ACTIVITYVIDEOVIEW = 31;

  private static final int LAYOUT_COUNTRYCODEITEM = 32;

  private static final int LAYOUT_COUNTRYITEM = 33;

  private static final int LAYOUT_DIALOGADDLINK = 34;

  private static final int LAYOUT_DIALOGBLOCKUSERONDEVICE = 35;

  private static final int LAYOUT_DIALOGCHECKCHATSORDER = 36;

  private static final int LAYOUT_DIALOGDELETECONF = 37;

  private static final int LAYOUT_DIALOGINTERNET = 38;

  private static final int LAYOUT_DIALOGLOCATION = 39;

  private static final int LAYOUT_DIALOGLOCATIONNEW = 40;

  private static final int LAYOUT_DIALOGMESSAGE = 41;

  private static final int LAYOUT_DIALOGSUBSCRIBE = 42;

  private static final int LAYOUT_DIALOGSUBSCRIBENEW = 43;

  /**
   * Fragment layouts take ids 44 to 47. garden sorts before garden_backup, giving 45 and 46, just
   * as chat, chat_backup and chat_new took 5, 6 and 7.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 44;

  private static final int LAYOUT_FRAGMENTGARDEN = 45;

  private static final int LAYOUT_FRAGMENTGARDENBACKUP = 46;

  private static final int LAYOUT_FRAGMENTGUIDE = 47;

  private static final int LAYOUT_ITEMATTACMENT = 48;

  private static final int LAYOUT_ITEMBUTTON = 49;

  /**
   * LAYOUT_ITEMCHAT at 50 is the last id handled by internalGetViewDataBinding0, because
   * getDataBinder computes (50 - 1) / 50 = 0 for it.
   */
  private static final int LAYOUT_ITEMCHAT = 50;

  /**
   * The first id of the second block: (51 - 1) / 50 = 1, so this layout is built by
   * internalGetViewDataBinding1 instead of the first switch method.
   */
  private static final int LAYOUT_ITEMCHATINIMAGERECEIVER = 51;

  private static final int LAYOUT_ITEMCHATUNSUBSCRIBE = 52;

  private static final int LAYOUT_ITEMFAVOURITE = 53;

  private static final int LAYOUT_ITEMGROUPCHAT = 54;

  private static final int LAYOUT_ITEMGUIDE = 55;

  private static final int LAYOUT_ITEMMESSAGE = 56;

  private static final int LAYOUT_ITEMMESSAGEBACKUP = 57;

  /**
   * item_message_backup_1 gets 58, right after item_message_backup at 57. A longer name that
   * shares a prefix sorts after the shorter one, the same rule that orders main and main_copy at
   * 13 and 14.
   */
  private static final int LAYOUT_ITEMMESSAGEBACKUP1 = 58;

  private static final int LAYOUT_ITEMMESSAGECHANGED = 59;

  private static final int LAYOUT_ITEMMYMESSAGE = 60;

  private static final int LAYOUT_ITEMNEWCHAT = 61;

  private static final int LAYOUT_ITEMSEARCH = 62;

  private static final int LAYOUT_ITEMSORTINGCHATS = 63;

  private static final int LAYOUT_VIEWCOUNTRYCODECUSTOM = 64;

  private static final int LAYOUT_VIEWINDICATOR = 65;

  private static final int LAYOUT_VIEWMESSAGELISTHEADER = 66;

  private static final int LAYOUT_VIEWMESSAGELISTHEADERGREEN = 67;

  /**
   * The highest id, 68, equals the number of layouts. This matches the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup, and ids 51 to 68 make up
   * the second block of 18.
   */
  private static final int LAYOUT_VIEWMESSAGELISTHEADERGREY = 68;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, and its get returns 0 for a missing key, which is
   * how getDataBinder recognises layouts this mapper does not bind. A capacity of 68 holds every
   * entry, so filling it causes no array growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Runs once during class initialization, before any method of this class can read the table.
    // Each R.layout field appears in exactly one put, so the table ends with 68 entries, one per
    // internal id constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_auth_phone, LAYOUT_ACTIVITYAUTHPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_chat_backup, LAYOUT_ACTIVITYCHATBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_chat_new, LAYOUT_ACTIVITYCHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_check_phone, LAYOUT_ACTIVITYCHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_favourite, LAYOUT_ACTIVITYFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_image_receiver, LAYOUT_ACTIVITYIMAGERECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_image_receiver_in_group, LAYOUT_ACTIVITYIMAGERECEIVERINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_image_view, LAYOUT_ACTIVITYIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_main_copy, LAYOUT_ACTIVITYMAINCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_preview_attacment, LAYOUT_ACTIVITYPREVIEWATTACMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_questioning, LAYOUT_ACTIVITYQUESTIONING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_reg, LAYOUT_ACTIVITYREG);
    // The order of these puts does not affect lookups, since SparseIntArray sorts keys on
    // insertion. This put can precede activity_registration whatever the numeric resource ids of
    // the two layouts are.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_reg_password, LAYOUT_ACTIVITYREGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_restore_password, LAYOUT_ACTIVITYRESTOREPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_restore_password_call_admin, LAYOUT_ACTIVITYRESTOREPASSWORDCALLADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_set_new_password, LAYOUT_ACTIVITYSETNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_sorting_chats, LAYOUT_ACTIVITYSORTINGCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_sorting_chats_in_group, LAYOUT_ACTIVITYSORTINGCHATSINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_support_mail, LAYOUT_ACTIVITYSUPPORTMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_unsubscribe, LAYOUT_ACTIVITYUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.activity_video_view, LAYOUT_ACTIVITYVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.country_code_item, LAYOUT_COUNTRYCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.country_item, LAYOUT_COUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_add_link, LAYOUT_DIALOGADDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_block_user_on_device, LAYOUT_DIALOGBLOCKUSERONDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_check_chats_order, LAYOUT_DIALOGCHECKCHATSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_delete_conf, LAYOUT_DIALOGDELETECONF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_internet, LAYOUT_DIALOGINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_location, LAYOUT_DIALOGLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_location_new, LAYOUT_DIALOGLOCATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_subscribe, LAYOUT_DIALOGSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.dialog_subscribe_new, LAYOUT_DIALOGSUBSCRIBENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.fragment_garden, LAYOUT_FRAGMENTGARDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.fragment_garden_backup, LAYOUT_FRAGMENTGARDENBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_attacment, LAYOUT_ITEMATTACMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_button, LAYOUT_ITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_chat_in_image_receiver, LAYOUT_ITEMCHATINIMAGERECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_chat_unsubscribe, LAYOUT_ITEMCHATUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_favourite, LAYOUT_ITEMFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_group_chat, LAYOUT_ITEMGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_guide, LAYOUT_ITEMGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_message_backup, LAYOUT_ITEMMESSAGEBACKUP);
    // item_message_backup_1 is a separate layout resource from item_message_backup on the line
    // above, so it needs its own entry even though the names share a prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_message_backup_1, LAYOUT_ITEMMESSAGEBACKUP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_message_changed, LAYOUT_ITEMMESSAGECHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_my_message, LAYOUT_ITEMMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_new_chat, LAYOUT_ITEMNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.item_sorting_chats, LAYOUT_ITEMSORTINGCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.view_country_code_custom, LAYOUT_VIEWCOUNTRYCODECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.view_indicator, LAYOUT_VIEWINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.view_message_list_header, LAYOUT_VIEWMESSAGELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.view_message_list_header_green, LAYOUT_VIEWMESSAGELISTHEADERGREEN);
    // Last put. After this block the table is only read, through getDataBinder and the multi-view
    // overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zenmerex.sianie.R.layout.view_message_list_header_grey, LAYOUT_VIEWMESSAGELISTHEADERGREY);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the view's tag with the one tag
   * string its layout must carry, constructs that layout's binding class from component and view
   * on a match, and otherwise throws IllegalArgumentException naming the layout and the tag
   * received. The string literal is the receiver of equals, so a tag of any type is compared
   * without a cast, and a tag that is not an equal String never matches.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case ends in return or throw, so no case falls through to the next even though none
    // uses break.
    switch(internalId) {
      // Example: layoutId R.layout.activity_about resolves to 1, and a root view tagged
      // layout/activity_about_0 yields an ActivityAboutBindingImpl. The same id with the tag
      // layout/activity_auth_0 reaches the throw instead, because the id and the tag disagree.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the tag is not the exact expected string, for example when the view was
        // inflated from another layout than the id passed in. The message appends the received
        // tag, so the failure shows which tag the view actually carried.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTH: {
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHPHONE: {
        if ("layout/activity_auth_phone_0".equals(tag)) {
          return new ActivityAuthPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARD: {
        if ("layout/activity_card_0".equals(tag)) {
          return new ActivityCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATBACKUP: {
        if ("layout/activity_chat_backup_0".equals(tag)) {
          return new ActivityChatBackupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_backup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATNEW: {
        if ("layout/activity_chat_new_0".equals(tag)) {
          return new ActivityChatNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKPHONE: {
        if ("layout/activity_check_phone_0".equals(tag)) {
          return new ActivityCheckPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURITE: {
        if ("layout/activity_favourite_0".equals(tag)) {
          return new ActivityFavouriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGERECEIVER: {
        if ("layout/activity_image_receiver_0".equals(tag)) {
          return new ActivityImageReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGERECEIVERINGROUP: {
        if ("layout/activity_image_receiver_in_group_0".equals(tag)) {
          return new ActivityImageReceiverInGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_receiver_in_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEW: {
        if ("layout/activity_image_view_0".equals(tag)) {
          return new ActivityImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
      }
      // activity_main (13) and activity_main_copy (14) are separate cases with separate binding
      // classes. The exact string comparison keeps a view tagged for one from being bound as the
      // other.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINCOPY: {
        if ("layout/activity_main_copy_0".equals(tag)) {
          return new ActivityMainCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWATTACMENT: {
        if ("layout/activity_preview_attacment_0".equals(tag)) {
          return new ActivityPreviewAttacmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_attacment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONING: {
        if ("layout/activity_questioning_0".equals(tag)) {
          return new ActivityQuestioningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_questioning is invalid. Received: " + tag);
      }
      // activity_reg (18), activity_reg_password (19) and activity_registration (20) each check
      // their own complete tag, so a tag that only shares the layout/activity_reg prefix is
      // rejected.
      case  LAYOUT_ACTIVITYREG: {
        if ("layout/activity_reg_0".equals(tag)) {
          return new ActivityRegBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGPASSWORD: {
        if ("layout/activity_reg_password_0".equals(tag)) {
          return new ActivityRegPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reg_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRATION: {
        if ("layout/activity_registration_0".equals(tag)) {
          return new ActivityRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTOREPASSWORD: {
        if ("layout/activity_restore_password_0".equals(tag)) {
          return new ActivityRestorePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_restore_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTOREPASSWORDCALLADMIN: {
        if ("layout/activity_restore_password_call_admin_0".equals(tag)) {
          return new ActivityRestorePasswordCallAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_restore_password_call_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWPASSWORD: {
        if ("layout/activity_set_new_password_0".equals(tag)) {
          return new ActivitySetNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSORTINGCHATS: {
        if ("layout/activity_sorting_chats_0".equals(tag)) {
          return new ActivitySortingChatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sorting_chats is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSORTINGCHATSINGROUP: {
        if ("layout/activity_sorting_chats_in_group_0".equals(tag)) {
          return new ActivitySortingChatsInGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sorting_chats_in_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORTMAIL: {
        if ("layout/activity_support_mail_0".equals(tag)) {
          return new ActivitySupportMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNSUBSCRIBE: {
        if ("layout/activity_unsubscribe_0".equals(tag)) {
          return new ActivityUnsubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unsubscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOVIEW: {
        if ("layout/activity_video_view_0".equals(tag)) {
          return new ActivityVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYCODEITEM: {
        if ("layout/country_code_item_0".equals(tag)) {
          return new CountryCodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_code_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYITEM: {
        if ("layout/country_item_0".equals(tag)) {
          return new CountryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDLINK: {
        if ("layout/dialog_add_link_0".equals(tag)) {
          return new DialogAddLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLOCKUSERONDEVICE: {
        if ("layout/dialog_block_user_on_device_0".equals(tag)) {
          return new DialogBlockUserOnDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_block_user_on_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKCHATSORDER: {
        if ("layout/dialog_check_chats_order_0".equals(tag)) {
          return new DialogCheckChatsOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_chats_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECONF: {
        if ("layout/dialog_delete_conf_0".equals(tag)) {
          return new DialogDeleteConfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_conf is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINTERNET: {
        if ("layout/dialog_internet_0".equals(tag)) {
          return new DialogInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCATION: {
        if ("layout/dialog_location_0".equals(tag)) {
          return new DialogLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCATIONNEW: {
        if ("layout/dialog_location_new_0".equals(tag)) {
          return new DialogLocationNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGE: {
        if ("layout/dialog_message_0".equals(tag)) {
          return new DialogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIBE: {
        if ("layout/dialog_subscribe_0".equals(tag)) {
          return new DialogSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIBENEW: {
        if ("layout/dialog_subscribe_new_0".equals(tag)) {
          return new DialogSubscribeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscribe_new is invalid. Received: " + tag);
      }
      // Fragment layouts go through the same tag check as activities and dialogs. The switch
      // methods treat every layout kind alike, with only the tag string and the class constructed
      // differing.
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGARDEN: {
        if ("layout/fragment_garden_0".equals(tag)) {
          return new FragmentGardenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_garden is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGARDENBACKUP: {
        if ("layout/fragment_garden_backup_0".equals(tag)) {
          return new FragmentGardenBackupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_garden_backup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDE: {
        if ("layout/fragment_guide_0".equals(tag)) {
          return new FragmentGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACMENT: {
        if ("layout/item_attacment_0".equals(tag)) {
          return new ItemAttacmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attacment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUTTON: {
        if ("layout/item_button_0".equals(tag)) {
          return new ItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
      }
      // Last case of the first method. Id 50 is the upper end of the first block, since (50 - 1) /
      // 50 = 0 in getDataBinder.
      case  LAYOUT_ITEMCHAT: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
    }
    // Returned for an id that has no case here. getDataBinder routes only ids 1 to 50 to this
    // method, and each of those has a case above, so the tag checks decide the result.
    return null;
  }

  /**
   * Same tag check and construction as internalGetViewDataBinding0, but for internal ids 51 to 68,
   * the second block that getDataBinder selects when methodIndex is 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: id 51 gives (51 - 1) / 50 = 1 in getDataBinder, so item_chat_in_image_receiver is
      // handled here rather than in the first method.
      case  LAYOUT_ITEMCHATINIMAGERECEIVER: {
        if ("layout/item_chat_in_image_receiver_0".equals(tag)) {
          return new ItemChatInImageReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_in_image_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATUNSUBSCRIBE: {
        if ("layout/item_chat_unsubscribe_0".equals(tag)) {
          return new ItemChatUnsubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_unsubscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVOURITE: {
        if ("layout/item_favourite_0".equals(tag)) {
          return new ItemFavouriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHAT: {
        if ("layout/item_group_chat_0".equals(tag)) {
          return new ItemGroupChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUIDE: {
        if ("layout/item_guide_0".equals(tag)) {
          return new ItemGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEBACKUP: {
        if ("layout/item_message_backup_0".equals(tag)) {
          return new ItemMessageBackupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_backup is invalid. Received: " + tag);
      }
      // The expected tag is the layout name item_message_backup_1 followed by _0, giving
      // layout/item_message_backup_1_0. A view tagged layout/item_message_backup_0 belongs to id
      // 57 and is rejected here with IllegalArgumentException.
      case  LAYOUT_ITEMMESSAGEBACKUP1: {
        if ("layout/item_message_backup_1_0".equals(tag)) {
          return new ItemMessageBackup1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_backup_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECHANGED: {
        if ("layout/item_message_changed_0".equals(tag)) {
          return new ItemMessageChangedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_changed is invalid. Received: " + tag);
      }
      // item_my_message (60) and item_message (56) are distinct layouts with their own tags and
      // binding classes. A view inflated from one cannot be bound with the other's id.
      case  LAYOUT_ITEMMYMESSAGE: {
        if ("layout/item_my_message_0".equals(tag)) {
          return new ItemMyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWCHAT: {
        if ("layout/item_new_chat_0".equals(tag)) {
          return new ItemNewChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTINGCHATS: {
        if ("layout/item_sorting_chats_0".equals(tag)) {
          return new ItemSortingChatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sorting_chats is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTRYCODECUSTOM: {
        if ("layout/view_country_code_custom_0".equals(tag)) {
          return new ViewCountryCodeCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_country_code_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINDICATOR: {
        if ("layout/view_indicator_0".equals(tag)) {
          return new ViewIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGELISTHEADER: {
        if ("layout/view_message_list_header_0".equals(tag)) {
          return new ViewMessageListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_list_header is invalid. Received: " + tag);
      }
      // The green and grey header variants (67 and 68) each require their own tag, so passing the
      // base view_message_list_header id for a variant view throws rather than building the wrong
      // binding.
      case  LAYOUT_VIEWMESSAGELISTHEADERGREEN: {
        if ("layout/view_message_list_header_green_0".equals(tag)) {
          return new ViewMessageListHeaderGreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_list_header_green is invalid. Received: " + tag);
      }
      // Id 68 is the highest in the table. (68 - 1) / 50 = 1, so the two switch methods together
      // cover every id the lookup table can return.
      case  LAYOUT_VIEWMESSAGELISTHEADERGREY: {
        if ("layout/view_message_list_header_grey_0".equals(tag)) {
          return new ViewMessageListHeaderGreyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_list_header_grey is invalid. Received: " + tag);
      }
    }
    // Returned for an id outside 51 to 68. getDataBinder never sends such an id here, since
    // methodIndex 1 only arises for those values.
    return null;
  }

  /**
   * Single-view entry point. It resolves layoutId to an internal id, requires a non-null tag on
   * the view, then dispatches by block of 50. It returns null when layoutId is not in the table,
   * and throws when the layout is known but the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0 from SparseIntArray.get, so layouts without bindings
    // skip the tag check and fall straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to the table, so views of unregistered
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException before reaching
      // any switch case. The switch methods therefore always receive a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 =
      // 1 and id 68 gives 67 / 50 = 1. Subtracting 1 first keeps id 50 in block 0, and because ids
      // never exceed 68 the index is only ever 0 or 1, both of which have a case.
      switch(methodIndex) {
        case 0: {
          // Ids 1 to 50. The binding, or the IllegalArgumentException for a wrong tag, passes
          // straight back to the caller.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 68, handled the same way by the second switch method.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids absent from the table. A known id reaches one of the two switch
    // methods above and returns or throws there.
    return null;
  }

  /**
   * Overload taking an array of views. It returns null at once for a null or empty array, requires
   * a tag on the first view when the layout is known, and otherwise returns null. No switch
   * follows the tag check, so the only outcomes are null or the RuntimeException for a missing
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below. A null or empty array returns null before the table is
    // consulted, so no exception is raised for it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id to internal-id lookup as the single-view overload. A result of 0 means the
    // layout is not in the table, and the tag is then never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Later views in the array are not inspected by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that passes the tag check ends here. This overload therefore yields null for
    // every layout, known or not, unless the first view of a known layout has no tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a resource id: layout/activity_main_0 gives
   * R.layout.activity_main. It returns 0 for a null tag or any string not in the table, the same
   * 0-means-absent convention as the SparseIntArray lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids touching InnerLayoutIdLookup, so a null tag does not
    // trigger initialization of that holder class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block, so the 68-entry map is built only when a non-null tag is first looked up. The
    // JVM runs that initialization once, even when several threads call this method at the same
    // time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. Checking for null before unboxing avoids the
    // NullPointerException that converting a null Integer to int would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small integer id to a name through InnerBrLookup. Ids 0 to 8 resolve, and any other id,
   * including a negative one, yields null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here initializes InnerBrLookup on first use, the same lazy holder arrangement
    // that getLayoutId uses for its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one is combined with. The list holds exactly one entry, a new
   * instance of the DataBinderMapperImpl from the androidx.databinding.library.baseAdapters
   * package, and a fresh list and instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the backing array never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from small integer ids to names, used by convertBrIdToString. As a separate nested class
   * it is initialized only when sKeys is first read, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine puts below, covering ids 0 to 8 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to _all. Names are case-sensitive, so viewModel (7) and viewmodel (8) are
      // distinct entries with separate ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "file");
      sKeys.put(2, "handler");
      sKeys.put(3, "isVisible");
      sKeys.put(4, "item");
      sKeys.put(5, "onItemClick");
      sKeys.put(6, "position");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "viewmodel");
    }
  }

  /**
   * Tag-string to resource-id table behind getLayoutId. It runs in the opposite direction to
   * INTERNAL_LAYOUT_ID_LOOKUP combined with the tag strings checked in the switch methods. It is
   * built lazily on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 68 rounds up to 128
     * buckets with a resize threshold of 96, so the 68 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Keys are the same tag strings the switch methods expect, and values are R.layout ids
      // rather than internal ids. Passing a view's tag to getLayoutId and then that result to
      // getDataBinder therefore reaches the case that accepts that tag: layout/activity_about_0
      // gives R.layout.activity_about, which maps to 1, whose case requires
      // layout/activity_about_0.
      sKeys.put("layout/activity_about_0", ru.zenmerex.sianie.R.layout.activity_about);
      sKeys.put("layout/activity_auth_0", ru.zenmerex.sianie.R.layout.activity_auth);
      sKeys.put("layout/activity_auth_phone_0", ru.zenmerex.sianie.R.layout.activity_auth_phone);
      sKeys.put("layout/activity_card_0", ru.zenmerex.sianie.R.layout.activity_card);
      sKeys.put("layout/activity_chat_0", ru.zenmerex.sianie.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_backup_0", ru.zenmerex.sianie.R.layout.activity_chat_backup);
      sKeys.put("layout/activity_chat_new_0", ru.zenmerex.sianie.R.layout.activity_chat_new);
      sKeys.put("layout/activity_check_phone_0", ru.zenmerex.sianie.R.layout.activity_check_phone);
      sKeys.put("layout/activity_favourite_0", ru.zenmerex.sianie.R.layout.activity_favourite);
      sKeys.put("layout/activity_image_receiver_0", ru.zenmerex.sianie.R.layout.activity_image_receiver);
      sKeys.put("layout/activity_image_receiver_in_group_0", ru.zenmerex.sianie.R.layout.activity_image_receiver_in_group);
      sKeys.put("layout/activity_image_view_0", ru.zenmerex.sianie.R.layout.activity_image_view);
      sKeys.put("layout/activity_main_0", ru.zenmerex.sianie.R.layout.activity_main);
      sKeys.put("layout/activity_main_copy_0", ru.zenmerex.sianie.R.layout.activity_main_copy);
      sKeys.put("layout/activity_preview_attacment_0", ru.zenmerex.sianie.R.layout.activity_preview_attacment);
      sKeys.put("layout/activity_profile_0", ru.zenmerex.sianie.R.layout.activity_profile);
      sKeys.put("layout/activity_questioning_0", ru.zenmerex.sianie.R.layout.activity_questioning);
      sKeys.put("layout/activity_reg_0", ru.zenmerex.sianie.R.layout.activity_reg);
      sKeys.put("layout/activity_reg_password_0", ru.zenmerex.sianie.R.layout.activity_reg_password);
      sKeys.put("layout/activity_registration_0", ru.zenmerex.sianie.R.layout.activity_registration);
      sKeys.put("layout/activity_restore_password_0", ru.zenmerex.sianie.R.layout.activity_restore_password);
      sKeys.put("layout/activity_restore_password_call_admin_0", ru.zenmerex.sianie.R.layout.activity_restore_password_call_admin);
      sKeys.put("layout/activity_search_0", ru.zenmerex.sianie.R.layout.activity_search);
      sKeys.put("layout/activity_set_new_password_0", ru.zenmerex.sianie.R.layout.activity_set_new_password);
      sKeys.put("layout/activity_settings_0", ru.zenmerex.sianie.R.layout.activity_settings);
      sKeys.put("layout/activity_sorting_chats_0", ru.zenmerex.sianie.R.layout.activity_sorting_chats);
      sKeys.put("layout/activity_sorting_chats_in_group_0", ru.zenmerex.sianie.R.layout.activity_sorting_chats_in_group);
      sKeys.put("layout/activity_splash_0", ru.zenmerex.sianie.R.layout.activity_splash);
      sKeys.put("layout/activity_support_mail_0", ru.zenmerex.sianie.R.layout.activity_support_mail);
      sKeys.put("layout/activity_unsubscribe_0", ru.zenmerex.sianie.R.layout.activity_unsubscribe);
      sKeys.put("layout/activity_video_view_0", ru.zenmerex.sianie.R.layout.activity_video_view);
      sKeys.put("layout/country_code_item_0", ru.zenmerex.sianie.R.layout.country_code_item);
      sKeys.put("layout/country_item_0", ru.zenmerex.sianie.R.layout.country_item);
      sKeys.put("layout/dialog_add_link_0", ru.zenmerex.sianie.R.layout.dialog_add_link);
      sKeys.put("layout/dialog_block_user_on_device_0", ru.zenmerex.sianie.R.layout.dialog_block_user_on_device);
      sKeys.put("layout/dialog_check_chats_order_0", ru.zenmerex.sianie.R.layout.dialog_check_chats_order);
      sKeys.put("layout/dialog_delete_conf_0", ru.zenmerex.sianie.R.layout.dialog_delete_conf);
      sKeys.put("layout/dialog_internet_0", ru.zenmerex.sianie.R.layout.dialog_internet);
      sKeys.put("layout/dialog_location_0", ru.zenmerex.sianie.R.layout.dialog_location);
      sKeys.put("layout/dialog_location_new_0", ru.zenmerex.sianie.R.layout.dialog_location_new);
      sKeys.put("layout/dialog_message_0", ru.zenmerex.sianie.R.layout.dialog_message);
      sKeys.put("layout/dialog_subscribe_0", ru.zenmerex.sianie.R.layout.dialog_subscribe);
      sKeys.put("layout/dialog_subscribe_new_0", ru.zenmerex.sianie.R.layout.dialog_subscribe_new);
      sKeys.put("layout/fragment_chat_0", ru.zenmerex.sianie.R.layout.fragment_chat);
      sKeys.put("layout/fragment_garden_0", ru.zenmerex.sianie.R.layout.fragment_garden);
      sKeys.put("layout/fragment_garden_backup_0", ru.zenmerex.sianie.R.layout.fragment_garden_backup);
      sKeys.put("layout/fragment_guide_0", ru.zenmerex.sianie.R.layout.fragment_guide);
      sKeys.put("layout/item_attacment_0", ru.zenmerex.sianie.R.layout.item_attacment);
      sKeys.put("layout/item_button_0", ru.zenmerex.sianie.R.layout.item_button);
      sKeys.put("layout/item_chat_0", ru.zenmerex.sianie.R.layout.item_chat);
      sKeys.put("layout/item_chat_in_image_receiver_0", ru.zenmerex.sianie.R.layout.item_chat_in_image_receiver);
      sKeys.put("layout/item_chat_unsubscribe_0", ru.zenmerex.sianie.R.layout.item_chat_unsubscribe);
      sKeys.put("layout/item_favourite_0", ru.zenmerex.sianie.R.layout.item_favourite);
      sKeys.put("layout/item_group_chat_0", ru.zenmerex.sianie.R.layout.item_group_chat);
      sKeys.put("layout/item_guide_0", ru.zenmerex.sianie.R.layout.item_guide);
      sKeys.put("layout/item_message_0", ru.zenmerex.sianie.R.layout.item_message);
      sKeys.put("layout/item_message_backup_0", ru.zenmerex.sianie.R.layout.item_message_backup);
      // layout/item_message_backup_1_0 is a distinct key from layout/item_message_backup_0 on the
      // line above, so each tag maps to its own layout id.
      sKeys.put("layout/item_message_backup_1_0", ru.zenmerex.sianie.R.layout.item_message_backup_1);
      sKeys.put("layout/item_message_changed_0", ru.zenmerex.sianie.R.layout.item_message_changed);
      sKeys.put("layout/item_my_message_0", ru.zenmerex.sianie.R.layout.item_my_message);
      sKeys.put("layout/item_new_chat_0", ru.zenmerex.sianie.R.layout.item_new_chat);
      sKeys.put("layout/item_search_0", ru.zenmerex.sianie.R.layout.item_search);
      sKeys.put("layout/item_sorting_chats_0", ru.zenmerex.sianie.R.layout.item_sorting_chats);
      sKeys.put("layout/view_country_code_custom_0", ru.zenmerex.sianie.R.layout.view_country_code_custom);
      sKeys.put("layout/view_indicator_0", ru.zenmerex.sianie.R.layout.view_indicator);
      sKeys.put("layout/view_message_list_header_0", ru.zenmerex.sianie.R.layout.view_message_list_header);
      sKeys.put("layout/view_message_list_header_green_0", ru.zenmerex.sianie.R.layout.view_message_list_header_green);
      // Last of the 68 entries. The map is not written after this block, so every later
      // getLayoutId call reads the same fixed table.
      sKeys.put("layout/view_message_list_header_grey_0", ru.zenmerex.sianie.R.layout.view_message_list_header_grey);
    }
  }
}
