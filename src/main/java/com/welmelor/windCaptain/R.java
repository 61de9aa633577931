package com.welmelor.windCaptain;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int black=0x7f040001;
        public static final int blue=0x7f040005;
        public static final int green=0x7f040002;
        public static final int grey=0x7f040006;
        public static final int lite_blue=0x7f040004;
        public static final int orange=0x7f040003;
        public static final int white=0x7f040000;
    }
    public static final class drawable {
        public static final int close=0x7f020000;
        public static final int facebook_icon=0x7f020001;
        public static final int ic_launcher=0x7f020002;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int Graph_FQL_msg=0x7f050024;
        public static final int Graph_FQL_title=0x7f050023;
        public static final int access_token=0x7f05000a;
        public static final int access_token_expires_label=0x7f050055;
        public static final int access_token_label=0x7f050054;
        public static final int api_response=0x7f050016;
        public static final int app_action=0x7f050002;
        public static final int app_desc=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int back_parent=0x7f050043;
        public static final int can_post_on_wall=0x7f050026;
        public static final int can_post_on_wall_title=0x7f050025;
        public static final int cancel=0x7f050032;
        public static final int check_in_at=0x7f050048;
        public static final int check_in_title=0x7f050041;
        public static final int checkin=0x7f050031;
        public static final int connections=0x7f050030;
        public static final int current_location_button=0x7f05003c;
        public static final int delete=0x7f050007;
        public static final int delete_post=0x7f050019;
        public static final int enable_gps=0x7f05004d;
        public static final int enable_gps_title=0x7f05004c;
        public static final int error=0x7f050014;
        public static final int exception=0x7f050012;
        public static final int explorer_message=0x7f05003e;
        public static final int extended=0x7f050035;
        public static final int facebook_error=0x7f050015;
        public static final int fetching_current_permissions=0x7f05003d;
        public static final int fetching_location=0x7f050047;
        public static final int fields=0x7f05002f;
        public static final int fields_and_connections=0x7f050044;
        public static final int fql_button=0x7f050020;
        public static final int fqlquery=0x7f05004b;
        public static final int friend=0x7f050034;
        public static final int ga_trackingId=0x7f050056;
        public static final int gallery_button=0x7f050038;
        public static final int gallery_remote_msg=0x7f050037;
        public static final int gallery_remote_title=0x7f050036;
        public static final int get_default_or_new_location=0x7f05003b;
        public static final int get_fields=0x7f05002e;
        public static final int get_location=0x7f05003a;
        public static final int get_permissions=0x7f050009;
        public static final int gps_settings=0x7f05004e;
        public static final int graph_button=0x7f05001f;
        public static final int graph_domain=0x7f05000b;
        public static final int hello=0x7f050057;
        public static final int hide_photo=0x7f05001d;
        public static final int label_output=0x7f05000d;
        public static final int nearby_places=0x7f05003f;
        public static final int no=0x7f05002b;
        public static final int no_login=0x7f050008;
        public static final int ok=0x7f050027;
        public static final int permission_detail=0x7f050046;
        public static final int permission_source_tag=0x7f050022;
        public static final int permissions=0x7f050042;
        public static final int permissions_request=0x7f050045;
        public static final int photo_tip=0x7f05004a;
        public static final int please_wait=0x7f05001b;
        public static final int post=0x7f050006;
        public static final int post_on_wall=0x7f050029;
        public static final int post_on_wall_title=0x7f050028;
        public static final int post_tip=0x7f050049;
        public static final int refresh_button=0x7f050050;
        public static final int refresh_button_pending=0x7f050051;
        public static final int refresh_token_binding_error=0x7f050053;
        public static final int refresh_token_tip=0x7f050052;
        public static final int refresh_token_title=0x7f05004f;
        public static final int remote_button=0x7f050039;
        public static final int request=0x7f050004;
        public static final int request_message=0x7f050003;
        public static final int reset=0x7f05002d;
        public static final int save=0x7f05002c;
        public static final int show_metadata=0x7f05000e;
        public static final int show_picture=0x7f05000f;
        public static final int source_code=0x7f05001a;
        public static final int source_tag=0x7f050021;
        public static final int submit=0x7f05000c;
        public static final int tag_photo=0x7f05001e;
        public static final int target_url=0x7f050011;
        public static final int times_square_button=0x7f050040;
        public static final int tip_label=0x7f050013;
        public static final int upload=0x7f050005;
        public static final int user=0x7f050033;
        public static final int view_photo=0x7f05001c;
        public static final int view_post=0x7f050018;
        public static final int view_source=0x7f050017;
        public static final int view_url=0x7f050010;
        public static final int yes=0x7f05002a;
    }
}
