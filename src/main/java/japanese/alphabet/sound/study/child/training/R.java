package japanese.alphabet.sound.study.child.training;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int aa=0x7f020000;
        public static final int hidariue=0x7f020001;
        public static final int migiue=0x7f020002;
        public static final int mu=0x7f020003;
        public static final int usahi=0x7f020004;
        public static final int usami=0x7f020005;
        public static final int yazihidari=0x7f020006;
        public static final int yazimigi=0x7f020007;
        public static final int z000=0x7f020008;
        public static final int z001=0x7f020009;
        public static final int z002=0x7f02000a;
        public static final int z003=0x7f02000b;
        public static final int z004=0x7f02000c;
        public static final int z005=0x7f02000d;
        public static final int z006=0x7f02000e;
        public static final int z007=0x7f02000f;
        public static final int z008=0x7f020010;
        public static final int z009=0x7f020011;
        public static final int z010=0x7f020012;
        public static final int z011=0x7f020013;
        public static final int z012=0x7f020014;
        public static final int z013=0x7f020015;
        public static final int z014=0x7f020016;
    }
    public static final class id {
        public static final int hidariue_button=0x7f060002;
        public static final int image_view=0x7f060000;
        public static final int migiue_button=0x7f060003;
        public static final int myCell1=0x7f060004;
        public static final int myCell2=0x7f060005;
        public static final int myCell3=0x7f060006;
        public static final int myCell4=0x7f060007;
        public static final int myCell5=0x7f06000a;
        public static final int myCell6=0x7f06000b;
        public static final int status_text=0x7f060001;
        public static final int usahi=0x7f06000c;
        public static final int usami=0x7f06000d;
        public static final int yazihidari=0x7f060008;
        public static final int yazimigi=0x7f060009;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int aa=0x7f040000;
        public static final int aaa=0x7f040001;
        public static final int bb=0x7f040002;
        public static final int bbb=0x7f040003;
        public static final int cc=0x7f040004;
        public static final int ccc=0x7f040005;
        public static final int dd=0x7f040006;
        public static final int ddd=0x7f040007;
        public static final int ee=0x7f040008;
        public static final int eee=0x7f040009;
        public static final int ff=0x7f04000a;
        public static final int gg=0x7f04000b;
        public static final int hh=0x7f04000c;
        public static final int ii=0x7f04000d;
        public static final int jj=0x7f04000e;
        public static final int kk=0x7f04000f;
        public static final int ll=0x7f040010;
        public static final int mm=0x7f040011;
        public static final int nn=0x7f040012;
        public static final int oo=0x7f040013;
        public static final int pp=0x7f040014;
        public static final int qq=0x7f040015;
        public static final int rr=0x7f040016;
        public static final int xa=0x7f040017;
        public static final int xb=0x7f040018;
        public static final int xc=0x7f040019;
        public static final int xd=0x7f04001a;
        public static final int xx=0x7f04001b;
        public static final int z1=0x7f04001c;
        public static final int z2=0x7f04001d;
        public static final int z3=0x7f04001e;
        public static final int z4=0x7f04001f;
        public static final int z5=0x7f040020;
        public static final int z6=0x7f040021;
        public static final int z7=0x7f040022;
        public static final int z8=0x7f040023;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
