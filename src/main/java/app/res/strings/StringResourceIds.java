/*
 * Maps names to int ids, with one public static final int per name and nothing else. Some fields
 * get their value in their own declaration (inline). These are constant variables: javac copies
 * their values into every class that reads them. The other fields are blank finals. The static
 * block at the end sets each of them once, and readers fetch them from this class at run time,
 * after it has been initialized. Taken together, the values of both groups rise strictly with
 * declaration order, so every id here is distinct and the two groups interleave into one sequence.
 */
package app.res.strings;

/**
 * Final, so no subclass can add or shadow fields. There is no instance state, so every use goes
 * through the static fields.
 */
public final class StringResourceIds {
    /**
     * An inline field is a constant variable. A class that reads abc_action_bar_home_description
     * gets 2131820544 compiled into its own bytecode and does not trigger initialization of this
     * class. Changing this number therefore means recompiling every reader, or they keep the old
     * value.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    /**
     * The abc_ names run from 2131820544 to 2131820570, one step apart. Inserting a field among
     * them without renumbering the ones that follow would repeat an id already in use.
     */
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * app_name (2131820571) continues the same run straight after the abc_ block. Ids follow
     * position in the overall name order, not prefix groups.
     */
    public static final int app_name = 2131820571;
    public static final int appbar_scrolling_view_behavior = 2131820572;
    /**
     * Declared without a value and assigned 2131820573 in the static block, which places it
     * between appbar_scrolling_view_behavior (2131820572) and bottom_sheet_behavior (2131820575).
     * Java requires exactly one assignment to it in a static initializer. Dropping that
     * assignment, or adding a second one, stops compilation.
     */
    public static final int bank_deal_details_date_format;
    /**
     * Receives 2131820574 from the static block. It is not a constant variable, so it cannot be a
     * switch case label or an annotation element value, and the first read of it forces class
     * initialization.
     */
    public static final int bank_deal_details_title;
    /**
     * The inline run resumes at 2131820575, right after the two static-block values.
     */
    public static final int bottom_sheet_behavior = 2131820575;
    public static final int card_drawer_card_hint_date = 2131820576;
    public static final int card_drawer_card_hint_name = 2131820577;
    public static final int card_drawer_gms_font_provider_authority = 2131820578;
    public static final int card_drawer_gms_font_provider_package = 2131820579;
    public static final int card_drawer_roboto_mono_query = 2131820580;
    /**
     * The value jumps from 2131820580 on the field before to 2131820582 here, so 2131820581
     * belongs to no field in this class. After character_counter_pattern (2131820583) the next id
     * is 2131820612, a wider skip.
     */
    public static final int character_counter_content_description = 2131820582;
    public static final int character_counter_pattern = 2131820583;
    /**
     * fab_transformation_scrim_behavior takes 2131820612, the first value after that skip. The
     * next field is 2131820613, and then the sequence jumps again to 2131820618.
     */
    public static final int fab_transformation_scrim_behavior = 2131820612;
    public static final int fab_transformation_sheet_behavior = 2131820613;
    /**
     * 2131820618 here and 2131820620 on loading_message leave 2131820619 unassigned. Code that
     * assumes ids between two named fields are consecutive would run into these holes.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820618;
    public static final int loading_message = 2131820620;
    public static final int login_password_hide = 2131820621;
    public static final int login_password_hint = 2131820622;
    public static final int login_password_show = 2131820623;
    public static final int mtrl_chip_close_icon_content_description = 2131820624;
    public static final int password_toggle_content_description = 2131820625;
    public static final int path_password_eye = 2131820626;
    public static final int path_password_eye_mask_strike_through = 2131820627;
    public static final int path_password_eye_mask_visible = 2131820628;
    public static final int path_password_strike_through = 2131820629;
    /**
     * From px_accreditation_time (2131820630, set in the static block) to px_zero_rate
     * (2131820850), the px_ fields form one unbroken run with no skipped value. The run mixes both
     * declaration styles: each inline value fills exactly a number the static block leaves free.
     */
    public static final int px_accreditation_time;
    public static final int px_activity_checkout_title;
    public static final int px_always_on_discount_detail;
    public static final int px_amount_with_installments_holder;
    public static final int px_api_invalid_identification_number;
    /**
     * px_bank holds 2131820635. The values just before it (2131820630 to 2131820634) and just
     * after it (2131820636 to 2131820638) all come from the static block, so reading px_bank alone
     * does not initialize the class.
     */
    public static final int px_bank = 2131820635;
    public static final int px_bank_deals_action;
    public static final int px_bank_deals_lowres;
    public static final int px_bolbradesco_rejection;
    public static final int px_business_name = 2131820639;
    public static final int px_business_name_identification_label;
    /**
     * px_card_aspect_ratio through px_card_expiry_divider_hint take the consecutive ids 2131820641
     * to 2131820649 inline.
     */
    public static final int px_card_aspect_ratio = 2131820641;
    public static final int px_card_aspect_ratio_lowres = 2131820642;
    public static final int px_card_association_result_error_icon_text = 2131820643;
    public static final int px_card_association_result_error_retry_button_text = 2131820644;
    public static final int px_card_association_result_error_text = 2131820645;
    public static final int px_card_association_result_go_back_button_text = 2131820646;
    public static final int px_card_association_result_success_text = 2131820647;
    public static final int px_card_expire_date_label = 2131820648;
    public static final int px_card_expiry_divider_hint = 2131820649;
    /**
     * The month hint and the year hint after it are blank finals, filled with 2131820650 and
     * 2131820651. Unlike the neighbouring inline card fields, they cannot serve as switch case
     * labels.
     */
    public static final int px_card_expiry_month_hint;
    public static final int px_card_expiry_year_hint;
    public static final int px_card_identification_label = 2131820652;
    public static final int px_card_identification_number = 2131820653;
    public static final int px_card_identification_type = 2131820654;
    public static final int px_card_installments_title;
    public static final int px_card_issuers_title;
    public static final int px_card_number_label = 2131820657;
    public static final int px_cardholder_name = 2131820658;
    public static final int px_cardholder_name_short;
    public static final int px_change_payment;
    public static final int px_cnpj_card_holder_identification_hint;
    public static final int px_collector_not_allowed_to_operate;
    public static final int px_continue_shopping;
    public static final int px_copied_to_clipboard_ack;
    public static final int px_cpf_card_holder_identification_hint;
    public static final int px_credit_payment_type;
    public static final int px_customer_equal_to_collector;
    public static final int px_customer_not_allowed_to_operate;
    public static final int px_date_divider;
    public static final int px_debit_payment_type;
    public static final int px_dialog_detail_payment_method_disable_black_list;
    public static final int px_dialog_detail_payment_method_disable_high_risk;
    public static final int px_dialog_detail_payment_method_disable_insufficient_amount;
    /**
     * 2131820674 is declared inline, while the fifteen fields before it get 2131820659 to
     * 2131820673 in the static block. A new value must not reuse any number in that range.
     */
    public static final int px_dialog_detail_payment_method_disable_link = 2131820674;
    public static final int px_discount_amount_off = 2131820675;
    public static final int px_discount_amount_off_with_minus = 2131820676;
    public static final int px_discount_detail_end_date;
    public static final int px_discount_percent_off = 2131820678;
    public static final int px_discount_terms_and_conditions_linked_message;
    public static final int px_discount_terms_and_conditions_message;
    public static final int px_empty_bank_deals = 2131820681;
    public static final int px_empty_card_expiration_month;
    public static final int px_empty_card_expiration_year;
    public static final int px_empty_card_holder_name;
    public static final int px_empty_document_number;
    public static final int px_empty_document_type;
    public static final int px_ending_in;
    public static final int px_error_bad_filled_action;
    public static final int px_error_description_by_bank;
    public static final int px_error_description_call;
    public static final int px_error_description_card_disabled;
    public static final int px_error_description_contingency;
    public static final int px_error_description_duplicated_payment;
    public static final int px_error_description_high_risk;
    public static final int px_error_description_insufficient_data;
    public static final int px_error_description_max_attempts;
    /**
     * 2131820697 sits between the static-block values 2131820696
     * (px_error_description_max_attempts) and 2131820698. Renumbering either group has to be done
     * together with the other to avoid duplicates.
     */
    public static final int px_error_description_other_reason = 2131820697;
    public static final int px_error_description_rejected_by_insufficient_amount;
    public static final int px_error_description_rejected_by_regulations = 2131820699;
    public static final int px_error_description_review_manual;
    public static final int px_error_failure_recovery_not_defined;
    public static final int px_error_message_detail_issuers;
    public static final int px_error_message_detail_no_payer_cost_found;
    public static final int px_error_message_detail_no_payment_method_list = 2131820704;
    public static final int px_error_message_email_required;
    public static final int px_error_message_excluded_all_payment_type;
    public static final int px_error_message_expired_preference;
    public static final int px_error_message_inactive_preference;
    public static final int px_error_message_invalid_installments;
    public static final int px_error_message_invalid_item;
    public static final int px_error_message_missing_identification_types;
    public static final int px_error_message_missing_payer_cost;
    public static final int px_error_message_missing_setting_for_bin;
    public static final int px_error_title;
    public static final int px_exclusion_one_element;
    /**
     * px_exit_label (2131820716) follows the static-block run 2131820705 to 2131820715, which
     * covers the error-message fields, px_error_title and px_exclusion_one_element.
     */
    public static final int px_exit_label = 2131820716;
    public static final int px_fill_your_data;
    public static final int px_form_card_title;
    public static final int px_form_card_title_payment_type;
    public static final int px_form_card_title_payment_type_prepaid;
    public static final int px_form_identification_title;
    public static final int px_got_it;
    /**
     * px_homebanking's 2131820723 sits between px_got_it (2131820722) and px_hour (2131820724),
     * both of which the static block assigns.
     */
    public static final int px_homebanking = 2131820723;
    public static final int px_hour;
    public static final int px_identification_card_holder_hint = 2131820725;
    public static final int px_input_button_back = 2131820726;
    public static final int px_input_button_next = 2131820727;
    public static final int px_installments_by;
    public static final int px_installments_cft;
    public static final int px_instant_accreditation_time;
    public static final int px_interest_label;
    public static final int px_invalid_card_bin;
    public static final int px_invalid_card_expiration_month;
    public static final int px_invalid_card_expiration_year;
    public static final int px_invalid_card_holder_name;
    public static final int px_invalid_card_length;
    public static final int px_invalid_card_luhn;
    public static final int px_invalid_card_number;
    public static final int px_invalid_card_number_incomplete;
    /**
     * 2131820740 splits the static-block runs 2131820728 to 2131820739 and 2131820741 to
     * 2131820754. Every other px_invalid_ field gets its value from those runs, so this is the
     * only one a reader sees without initializing the class.
     */
    public static final int px_invalid_card_payment_method = 2131820740;
    public static final int px_invalid_cvv_length;
    public static final int px_invalid_empty_card;
    public static final int px_invalid_empty_name;
    public static final int px_invalid_expiry_date;
    public static final int px_invalid_field;
    public static final int px_invalid_identification_business_name;
    public static final int px_invalid_identification_last_name;
    public static final int px_invalid_identification_name;
    public static final int px_invalid_identification_number;
    public static final int px_invalid_payer_email;
    public static final int px_invalid_payment_method;
    public static final int px_invalid_payment_type_id;
    public static final int px_invalid_security_code;
    public static final int px_invalid_users_involved;
    /**
     * px_last_digits_label and px_lastname take 2131820755 and 2131820756 inline, right after
     * px_invalid_users_involved's static-block 2131820754.
     */
    public static final int px_last_digits_label = 2131820755;
    public static final int px_lastname = 2131820756;
    public static final int px_main_verb;
    public static final int px_max_coupon_amount;
    /**
     * px_more_info and px_name keep 2131820759 and 2131820760 inline. The two fields before them,
     * px_main_verb and px_max_coupon_amount, receive 2131820757 and 2131820758 in the static
     * block.
     */
    public static final int px_more_info = 2131820759;
    public static final int px_name = 2131820760;
    public static final int px_name_and_lastname_identification_label;
    public static final int px_no_connection_message;
    public static final int px_no_payment_methods_found;
    public static final int px_one_shot_discount_detail;
    public static final int px_pay;
    public static final int px_payer_information_first_and_last_name;
    public static final int px_payer_information_identification_type_and_number;
    public static final int px_payer_information_modify = 2131820768;
    public static final int px_payment_method_disable_title;
    public static final int px_payment_method_not_found;
    public static final int px_payment_types_title;
    /**
     * px_pending_label (2131820772) is inline, between 2131820771 for px_payment_types_title and
     * 2131820773 for px_prefix_discount_amount, both set in the static block.
     */
    public static final int px_pending_label = 2131820772;
    public static final int px_prefix_discount_amount;
    public static final int px_processing_payment_button;
    public static final int px_receipt;
    public static final int px_refresh_message = 2131820776;
    public static final int px_rejection_label;
    public static final int px_review_item_quantity;
    public static final int px_review_off_text = 2131820779;
    public static final int px_review_off_text_2 = 2131820780;
    public static final int px_review_off_text_3 = 2131820781;
    public static final int px_review_off_text_4 = 2131820782;
    public static final int px_review_off_text_5 = 2131820783;
    public static final int px_review_off_text_6 = 2131820784;
    /**
     * px_review_off_text through px_review_off_text_default are seven consecutive inline ids,
     * 2131820779 to 2131820785. Their order matches their name order, with the numbered suffixes
     * before _default.
     */
    public static final int px_review_off_text_default = 2131820785;
    public static final int px_review_product_price;
    public static final int px_review_summary_arrear;
    public static final int px_review_summary_charges;
    public static final int px_review_summary_discount;
    public static final int px_review_summary_pay = 2131820790;
    public static final int px_review_summary_product;
    public static final int px_review_summary_products;
    public static final int px_review_summary_shipping;
    public static final int px_review_summary_subtotal = 2131820794;
    public static final int px_review_summary_taxes;
    public static final int px_review_summary_total = 2131820796;
    /**
     * These two fields continue the inline ids 2131820797 and 2131820798 after
     * px_review_summary_total's 2131820796.
     */
    public static final int px_ryc_account_money_description = 2131820797;
    public static final int px_security_code = 2131820798;
    public static final int px_security_code_required;
    /**
     * 2131820800 is inline, between the static-block 2131820799 and the run 2131820801 to
     * 2131820808 that starts with px_standard_error_message.
     */
    public static final int px_select_installments_title = 2131820800;
    public static final int px_standard_error_message;
    public static final int px_string_holder;
    public static final int px_summary_detail_item_description;
    public static final int px_terms_and_conditions;
    public static final int px_terms_and_conditions_linked_message;
    public static final int px_terms_and_conditions_message;
    public static final int px_text_active_card;
    public static final int px_text_authorized_call_for_authorize;
    public static final int px_text_card_data_invalid = 2131820809;
    public static final int px_text_card_enabled;
    public static final int px_text_how_can_authorize;
    public static final int px_text_insufficient_amount;
    public static final int px_text_insufficient_amount_title_description;
    public static final int px_text_pay_with_other_method;
    public static final int px_text_some_card_data_is_incorrect;
    public static final int px_text_state_account_activity_congrats;
    /**
     * The three px_text_unlock_card_ fields and the two fields after them take 2131820817 to
     * 2131820821 inline.
     */
    public static final int px_text_unlock_card_end = 2131820817;
    public static final int px_text_unlock_card_linked = 2131820818;
    public static final int px_text_unlock_card_start = 2131820819;
    public static final int px_ticket_identification_label = 2131820820;
    public static final int px_title_activity_bank_deals = 2131820821;
    public static final int px_title_activity_call_for_authorize;
    public static final int px_title_activity_payment_methods;
    public static final int px_title_activity_payment_vault;
    /**
     * px_title_activity_terms_and_conditions gets 2131820825, while the three fields before it
     * take 2131820822 to 2131820824 from the static block.
     */
    public static final int px_title_activity_terms_and_conditions = 2131820825;
    public static final int px_title_approved_payment;
    public static final int px_title_bad_filled_other = 2131820827;
    public static final int px_title_duplicated_reason_rejection;
    public static final int px_title_other_reason_rejection;
    public static final int px_title_pending_payment;
    public static final int px_title_rejection_account_high_risk;
    public static final int px_title_rejection_blacklist;
    public static final int px_title_rejection_fraud;
    public static final int px_title_rejection_high_risk;
    public static final int px_title_rejection_max_attempts;
    public static final int px_total_amount_holder;
    public static final int px_total_to_pay;
    /**
     * px_try_other_card keeps 2131820838 inline, right after px_total_to_pay's static-block
     * 2131820837.
     */
    public static final int px_try_other_card = 2131820838;
    public static final int px_unauthorized_client;
    public static final int px_used_up_discount_detail;
    public static final int px_used_up_discount_row;
    public static final int px_used_up_discount_title;
    /**
     * 2131820843 sits between the static-block runs 2131820839 to 2131820842 and 2131820844 to
     * 2131820847.
     */
    public static final int px_we_apply_the_best_available_discount = 2131820843;
    public static final int px_what_can_do;
    public static final int px_with_max_coupon_amount;
    public static final int px_working_day;
    public static final int px_working_days;
    /**
     * These two fields hold 2131820848 and 2131820849, the last inline px_ values before
     * px_zero_rate.
     */
    public static final int px_you_can_finish_your_payment_with_cards = 2131820848;
    public static final int px_your_atm = 2131820849;
    /**
     * px_zero_rate, assigned 2131820850 in the static block, closes the unbroken px_ run. After it
     * the sequence skips to 2131820853.
     */
    public static final int px_zero_rate;
    /**
     * search_menu_title leaves 2131820851 and 2131820852 unused.
     */
    public static final int search_menu_title = 2131820853;
    /**
     * This field takes 2131820855, so 2131820854 is left unused.
     */
    public static final int status_bar_notification_info_overflow = 2131820855;
    /**
     * The highest id in the class, 2131820861, comes after 2131820856 to 2131820860 go unused. A
     * field whose name sorts after this one would need a larger value to keep ids rising with
     * declaration order.
     */
    public static final int ui_widget_banner_officialstore_label = 2131820861;

    // Assigned at class initialization, so these ids are not compile-time constants
    static {
        // The block runs once, when the class is initialized. That happens on the first read of
        // any field assigned here; reads of the inline fields do not run it. Each assignment must
        // target a field declared without an initializer. Assigning an inline field here is a
        // compile error.
        bank_deal_details_date_format = 2131820573;
        bank_deal_details_title = 2131820574;
        // Values here follow the declaration order. px_accreditation_time at 2131820630 comes
        // directly after path_password_strike_through's inline 2131820629.
        px_accreditation_time = 2131820630;
        px_activity_checkout_title = 2131820631;
        px_always_on_discount_detail = 2131820632;
        px_amount_with_installments_holder = 2131820633;
        px_api_invalid_identification_number = 2131820634;
        px_bank_deals_action = 2131820636;
        px_bank_deals_lowres = 2131820637;
        px_bolbradesco_rejection = 2131820638;
        px_business_name_identification_label = 2131820640;
        px_card_expiry_month_hint = 2131820650;
        px_card_expiry_year_hint = 2131820651;
        px_card_installments_title = 2131820655;
        px_card_issuers_title = 2131820656;
        // 2131820659 to 2131820673 are assigned back to back. They match the fifteen consecutive
        // blank fields from px_cardholder_name_short to
        // px_dialog_detail_payment_method_disable_insufficient_amount.
        px_cardholder_name_short = 2131820659;
        px_change_payment = 2131820660;
        px_cnpj_card_holder_identification_hint = 2131820661;
        px_collector_not_allowed_to_operate = 2131820662;
        px_continue_shopping = 2131820663;
        px_copied_to_clipboard_ack = 2131820664;
        px_cpf_card_holder_identification_hint = 2131820665;
        px_credit_payment_type = 2131820666;
        px_customer_equal_to_collector = 2131820667;
        px_customer_not_allowed_to_operate = 2131820668;
        px_date_divider = 2131820669;
        px_debit_payment_type = 2131820670;
        px_dialog_detail_payment_method_disable_black_list = 2131820671;
        px_dialog_detail_payment_method_disable_high_risk = 2131820672;
        px_dialog_detail_payment_method_disable_insufficient_amount = 2131820673;
        px_discount_detail_end_date = 2131820677;
        px_discount_terms_and_conditions_linked_message = 2131820679;
        px_discount_terms_and_conditions_message = 2131820680;
        px_empty_card_expiration_month = 2131820682;
        px_empty_card_expiration_year = 2131820683;
        px_empty_card_holder_name = 2131820684;
        px_empty_document_number = 2131820685;
        px_empty_document_type = 2131820686;
        px_ending_in = 2131820687;
        px_error_bad_filled_action = 2131820688;
        px_error_description_by_bank = 2131820689;
        px_error_description_call = 2131820690;
        px_error_description_card_disabled = 2131820691;
        px_error_description_contingency = 2131820692;
        px_error_description_duplicated_payment = 2131820693;
        px_error_description_high_risk = 2131820694;
        px_error_description_insufficient_data = 2131820695;
        // The run stops at 2131820696 and resumes at 2131820698, because 2131820697 is
        // px_error_description_other_reason's inline value. The same interleaving happens wherever
        // this block skips a number.
        px_error_description_max_attempts = 2131820696;
        px_error_description_rejected_by_insufficient_amount = 2131820698;
        px_error_description_review_manual = 2131820700;
        px_error_failure_recovery_not_defined = 2131820701;
        px_error_message_detail_issuers = 2131820702;
        px_error_message_detail_no_payer_cost_found = 2131820703;
        px_error_message_email_required = 2131820705;
        px_error_message_excluded_all_payment_type = 2131820706;
        px_error_message_expired_preference = 2131820707;
        px_error_message_inactive_preference = 2131820708;
        px_error_message_invalid_installments = 2131820709;
        px_error_message_invalid_item = 2131820710;
        px_error_message_missing_identification_types = 2131820711;
        px_error_message_missing_payer_cost = 2131820712;
        px_error_message_missing_setting_for_bin = 2131820713;
        // px_error_title gets 2131820714 and px_exclusion_one_element gets 2131820715. The next
        // number, 2131820716, belongs to the inline px_exit_label, so the block resumes at
        // 2131820717.
        px_error_title = 2131820714;
        px_exclusion_one_element = 2131820715;
        px_fill_your_data = 2131820717;
        px_form_card_title = 2131820718;
        px_form_card_title_payment_type = 2131820719;
        px_form_card_title_payment_type_prepaid = 2131820720;
        px_form_identification_title = 2131820721;
        px_got_it = 2131820722;
        px_hour = 2131820724;
        px_installments_by = 2131820728;
        px_installments_cft = 2131820729;
        // The assignments from 2131820728 cover the installment, accreditation and interest
        // fields, then the px_invalid_ fields up to 2131820739. They stop where
        // px_invalid_card_payment_method holds 2131820740.
        px_instant_accreditation_time = 2131820730;
        px_interest_label = 2131820731;
        px_invalid_card_bin = 2131820732;
        px_invalid_card_expiration_month = 2131820733;
        px_invalid_card_expiration_year = 2131820734;
        px_invalid_card_holder_name = 2131820735;
        px_invalid_card_length = 2131820736;
        px_invalid_card_luhn = 2131820737;
        px_invalid_card_number = 2131820738;
        px_invalid_card_number_incomplete = 2131820739;
        px_invalid_cvv_length = 2131820741;
        px_invalid_empty_card = 2131820742;
        px_invalid_empty_name = 2131820743;
        px_invalid_expiry_date = 2131820744;
        px_invalid_field = 2131820745;
        px_invalid_identification_business_name = 2131820746;
        px_invalid_identification_last_name = 2131820747;
        px_invalid_identification_name = 2131820748;
        px_invalid_identification_number = 2131820749;
        px_invalid_payer_email = 2131820750;
        px_invalid_payment_method = 2131820751;
        px_invalid_payment_type_id = 2131820752;
        px_invalid_security_code = 2131820753;
        px_invalid_users_involved = 2131820754;
        // 2131820755 and 2131820756 do not appear in this block, because the inline
        // px_last_digits_label and px_lastname already hold them.
        px_main_verb = 2131820757;
        px_max_coupon_amount = 2131820758;
        px_name_and_lastname_identification_label = 2131820761;
        px_no_connection_message = 2131820762;
        px_no_payment_methods_found = 2131820763;
        px_one_shot_discount_detail = 2131820764;
        px_pay = 2131820765;
        px_payer_information_first_and_last_name = 2131820766;
        px_payer_information_identification_type_and_number = 2131820767;
        px_payment_method_disable_title = 2131820769;
        px_payment_method_not_found = 2131820770;
        px_payment_types_title = 2131820771;
        px_prefix_discount_amount = 2131820773;
        px_processing_payment_button = 2131820774;
        px_receipt = 2131820775;
        px_rejection_label = 2131820777;
        // px_review_item_quantity at 2131820778 is followed by px_review_product_price at
        // 2131820786. The seven px_review_off_text ids in between are declared inline.
        px_review_item_quantity = 2131820778;
        px_review_product_price = 2131820786;
        px_review_summary_arrear = 2131820787;
        px_review_summary_charges = 2131820788;
        px_review_summary_discount = 2131820789;
        px_review_summary_product = 2131820791;
        px_review_summary_products = 2131820792;
        px_review_summary_shipping = 2131820793;
        px_review_summary_taxes = 2131820795;
        // 2131820799 is followed by 2131820801, since px_select_installments_title declares
        // 2131820800 inline.
        px_security_code_required = 2131820799;
        px_standard_error_message = 2131820801;
        px_string_holder = 2131820802;
        px_summary_detail_item_description = 2131820803;
        px_terms_and_conditions = 2131820804;
        px_terms_and_conditions_linked_message = 2131820805;
        px_terms_and_conditions_message = 2131820806;
        px_text_active_card = 2131820807;
        px_text_authorized_call_for_authorize = 2131820808;
        px_text_card_enabled = 2131820810;
        px_text_how_can_authorize = 2131820811;
        px_text_insufficient_amount = 2131820812;
        px_text_insufficient_amount_title_description = 2131820813;
        px_text_pay_with_other_method = 2131820814;
        px_text_some_card_data_is_incorrect = 2131820815;
        px_text_state_account_activity_congrats = 2131820816;
        px_title_activity_call_for_authorize = 2131820822;
        px_title_activity_payment_methods = 2131820823;
        px_title_activity_payment_vault = 2131820824;
        // px_title_approved_payment is 2131820826. Next, 2131820827 belongs to the inline
        // px_title_bad_filled_other, so px_title_duplicated_reason_rejection resumes at
        // 2131820828.
        px_title_approved_payment = 2131820826;
        px_title_duplicated_reason_rejection = 2131820828;
        px_title_other_reason_rejection = 2131820829;
        px_title_pending_payment = 2131820830;
        px_title_rejection_account_high_risk = 2131820831;
        px_title_rejection_blacklist = 2131820832;
        px_title_rejection_fraud = 2131820833;
        px_title_rejection_high_risk = 2131820834;
        px_title_rejection_max_attempts = 2131820835;
        px_total_amount_holder = 2131820836;
        // 2131820837 is followed by 2131820839, because px_try_other_card's inline value takes
        // 2131820838.
        px_total_to_pay = 2131820837;
        px_unauthorized_client = 2131820839;
        px_used_up_discount_detail = 2131820840;
        px_used_up_discount_row = 2131820841;
        px_used_up_discount_title = 2131820842;
        px_what_can_do = 2131820844;
        px_with_max_coupon_amount = 2131820845;
        px_working_day = 2131820846;
        px_working_days = 2131820847;
        // This is the last assignment. Any blank final added to the class needs its own assignment
        // in this block. Readers fetch these values at run time, so a change here reaches them
        // without recompiling them.
        px_zero_rate = 2131820850;
    }
}
