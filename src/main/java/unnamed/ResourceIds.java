/*
 * Holds named int constants grouped into nested final classes by kind: colors, dimensions,
 * drawables, views, layouts, a string, an integer, and two font attribute arrays with constants
 * naming positions in them. Callers reach a value through its group, such as
 * ResourceIds.ViewIds.title. Every int field here is a compile-time constant, so the compiler
 * copies its value into each class that reads it, and a change takes effect only where those
 * classes are recompiled. The two arrays are not constants; they are built when FontFamilyAttrs is
 * first initialized.
 */
package unnamed;

public final class ResourceIds {
    /**
     * Four color constants; their values are not consecutive, so one cannot be derived from
     * another by adding an offset.
     */
    public static final class ColorIds {
        public static final int notification_action_color_filter = 2131099796;
        public static final int notification_icon_bg_color = 2131099797;
        public static final int ripple_material_light = 2131099815;
        public static final int secondary_text_default_material_light = 2131099817;
    }

    /**
     * Twenty dimension constants; only the runs from compat_button_inset_horizontal_material to
     * compat_control_corner_material and from notification_action_icon_size onward are
     * consecutive.
     */
    public static final class DimenIds {
        public static final int compat_button_inset_horizontal_material = 2131165268;
        public static final int compat_button_inset_vertical_material = 2131165269;
        public static final int compat_button_padding_horizontal_material = 2131165270;
        public static final int compat_button_padding_vertical_material = 2131165271;
        public static final int compat_control_corner_material = 2131165272;
        public static final int notification_action_icon_size = 2131165369;
        public static final int notification_action_text_size = 2131165370;
        public static final int notification_big_circle_margin = 2131165371;
        public static final int notification_content_margin_start = 2131165372;
        public static final int notification_large_icon_height = 2131165373;
        public static final int notification_large_icon_width = 2131165374;
        public static final int notification_main_column_padding_top = 2131165375;
        public static final int notification_media_narrow_margin = 2131165376;
        public static final int notification_right_icon_size = 2131165377;
        public static final int notification_right_side_padding_top = 2131165378;
        public static final int notification_small_icon_background_padding = 2131165379;
        public static final int notification_small_icon_size_as_large = 2131165380;
        public static final int notification_subtext_size = 2131165381;
        public static final int notification_top_pad = 2131165382;
        public static final int notification_top_pad_large_text = 2131165383;
    }

    /**
     * Twelve drawable constants with consecutive values in declaration order.
     */
    public static final class DrawableIds {
        public static final int notification_action_background = 2131230950;
        public static final int notification_bg = 2131230951;
        public static final int notification_bg_low = 2131230952;
        public static final int notification_bg_low_normal = 2131230953;
        public static final int notification_bg_low_pressed = 2131230954;
        public static final int notification_bg_normal = 2131230955;
        public static final int notification_bg_normal_pressed = 2131230956;
        public static final int notification_icon_background = 2131230957;
        public static final int notification_template_icon_bg = 2131230958;
        public static final int notification_template_icon_low_bg = 2131230959;
        public static final int notification_tile_bg = 2131230960;
        public static final int notify_panel_notification_icon_bg = 2131230961;
    }

    /**
     * Twenty-six view constants, including short generic names such as text, time and title that
     * are told apart from other groups only by the enclosing ViewIds class.
     */
    public static final class ViewIds {
        public static final int action_container = 2131296276;
        public static final int action_divider = 2131296278;
        public static final int action_image = 2131296279;
        public static final int action_text = 2131296285;
        public static final int actions = 2131296286;
        public static final int async = 2131296310;
        public static final int blocking = 2131296333;
        public static final int chronometer = 2131296388;
        public static final int forever = 2131296475;
        public static final int icon = 2131296494;
        public static final int icon_group = 2131296495;
        public static final int info = 2131296505;
        public static final int italic = 2131296508;
        public static final int line1 = 2131296516;
        public static final int line3 = 2131296517;
        public static final int normal = 2131296564;
        public static final int notification_background = 2131296565;
        public static final int notification_main_column = 2131296566;
        public static final int notification_main_column_container = 2131296567;
        public static final int right_icon = 2131296645;
        public static final int right_side = 2131296646;
        public static final int tag_transition_group = 2131296717;
        public static final int text = 2131296734;
        public static final int text2 = 2131296735;
        public static final int time = 2131296741;
        public static final int title = 2131296742;
    }

    /**
     * Six layout constants; the gap between notification_action_tombstone and
     * notification_template_custom_big means their values are not consecutive.
     */
    public static final class LayoutIds {
        public static final int notification_action = 2131427463;
        public static final int notification_action_tombstone = 2131427464;
        public static final int notification_template_custom_big = 2131427471;
        public static final int notification_template_icon_group = 2131427472;
        public static final int notification_template_part_chronometer = 2131427476;
        public static final int notification_template_part_time = 2131427477;
    }

    /**
     * Holds a single constant that shares its status_bar_notification_info prefix with the one in
     * IntegerIds, so each must be referenced through its own class.
     */
    public static final class StatusBarStringIds {
        public static final int status_bar_notification_info_overflow = 2131689844;
    }

    public static final class IntegerIds {
        public static final int status_bar_notification_info_maxnum = 2131361803;
    }

    /**
     * Each index constant carries its array's name as a prefix: FontFamily_ constants index
     * FontFamily, and FontFamilyFont_ constants index FontFamilyFont.
     */
    public static final class FontFamilyAttrs {
        /**
         * Six entries, with the index constants below declared in the same order, e.g.
         * FontFamily_fontProviderPackage = 4 selects FontFamily[4], the fifth element.
         */
        public static final int[] FontFamily = new int[]{2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765};
        /**
         * Nothing ties these indices to the array at compile time, so adding, removing or
         * reordering an element means updating every index after it by hand.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Also six entries, but the index constants below are not declared in index order.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968758, 2130968766, 2130968767};
        public static final int FontFamilyFont_android_font = 0;
        /**
         * fontStyle sits at index 2 and fontWeight at index 1, the reverse of their declaration
         * order, so read entries through these names and never by counting declarations.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
