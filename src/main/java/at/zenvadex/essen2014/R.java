package at.zenvadex.essen2014;

public final class R {
    public static final class array {
        public static final int hallFilter=0x7f050000;
        public static final int halls=0x7f050001;
        public static final int numPlayers=0x7f050002;
        public static final int ratingFilter=0x7f050003;
        public static final int sortOrder=0x7f050004;
    }
    public static final class drawable {
        public static final int bgg=0x7f020000;
        public static final int eye=0x7f020001;
        public static final int eye_grey=0x7f020002;
        public static final int eye_small=0x7f020003;
        public static final int filter=0x7f020004;
        public static final int hall_1=0x7f020005;
        public static final int hall_2=0x7f020006;
        public static final int hall_3=0x7f020007;
        public static final int hall_4=0x7f020008;
        public static final int hall_ga=0x7f020009;
        public static final int heart=0x7f02000a;
        public static final int help=0x7f02000b;
        public static final int logo=0x7f02000c;
        public static final int rank=0x7f02000d;
        public static final int refresh=0x7f02000e;
        public static final int star=0x7f02000f;
        public static final int star_checked=0x7f020010;
        public static final int star_checked_small=0x7f020011;
        public static final int star_small=0x7f020012;
        public static final int star_small_grey=0x7f020013;
        public static final int star_tiny=0x7f020014;
        public static final int tools=0x7f020015;
        public static final int user_red=0x7f020016;
        public static final int yellow=0x7f020017;
    }
    public static final class id {
        public static final int about=0x7f080025;
        public static final int bggLink=0x7f08000c;
        public static final int body=0x7f080012;
        public static final int booth=0x7f080020;
        public static final int booths=0x7f080011;
        public static final int clearWishlist=0x7f08001e;
        public static final int comments=0x7f08000e;
        public static final int description=0x7f080010;
        public static final int fastsync=0x7f080022;
        public static final int favorites_button=0x7f080019;
        public static final int filter_control=0x7f08001a;
        public static final int games_detail_fragment=0x7f080018;
        public static final int games_list=0x7f08001b;
        public static final int games_list_fragment=0x7f08001c;
        public static final int hall=0x7f08001f;
        public static final int hallFilter=0x7f080004;
        public static final int hideSeen=0x7f080001;
        public static final int minage=0x7f08000a;
        public static final int myPosition=0x7f080021;
        public static final int myrating=0x7f08000d;
        public static final int name=0x7f080007;
        public static final int numPlayers=0x7f080003;
        public static final int onlyWishlist=0x7f080000;
        public static final int players=0x7f080009;
        public static final int playingtime=0x7f08000b;
        public static final int publisher=0x7f080017;
        public static final int publishers=0x7f08000f;
        public static final int rank=0x7f080014;
        public static final int ratingFilter=0x7f080005;
        public static final int seen=0x7f080016;
        public static final int sortOrder=0x7f080002;
        public static final int syncExtraTags=0x7f080024;
        public static final int syncWishlist=0x7f080023;
        public static final int thumbnail=0x7f080006;
        public static final int username=0x7f08001d;
        public static final int wishing=0x7f080013;
        public static final int wishlist=0x7f080015;
        public static final int yearpublished=0x7f080008;
    }
    public static final class layout {
        public static final int about_dialog=0x7f030000;
        public static final int filter_preferences=0x7f030001;
        public static final int game_details=0x7f030002;
        public static final int game_details_publisher_row=0x7f030003;
        public static final int game_row=0x7f030004;
        public static final int game_row_publishers_row=0x7f030005;
        public static final int games_detail_fragment=0x7f030006;
        public static final int games_list=0x7f030007;
        public static final int games_list_fragment=0x7f030008;
        public static final int main=0x7f030009;
        public static final int sync_extra_booths=0x7f03000a;
        public static final int sync_wishlist=0x7f03000b;
        public static final int where_am_i=0x7f03000c;
        public static final int which_booth_am_i=0x7f03000d;
    }
    public static final class menu {
        public static final int hall_menu=0x7f070000;
        public static final int main_menu=0x7f070001;
    }
    public static final class raw {
        public static final int booths=0x7f040000;
    }
}
