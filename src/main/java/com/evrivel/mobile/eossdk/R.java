package com.evrivel.mobile.eossdk;

public final class R {
    public static final class drawable {
        public static int close_24px = 2131165271;
    }
    public static final class string {
        public static int eos_login_protocol_scheme = 2131558460;
    }
    public static final class xml {
        public static int eossdk_backup_rules = 2131755008;
    }
}
