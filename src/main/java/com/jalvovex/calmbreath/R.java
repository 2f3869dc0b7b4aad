package com.jalvovex.calmbreath;

/**
 * 资源索引类
 *
 * 包含了应用中使用的所有资源的标识符
 * 包括颜色、图片、字符串和样式等
 */
public final class R {
    private R() {}
    
    /**
     * 颜色资源
     */
    public static final class color {
        private color() {}
        
        /**
         * 启动图标背景色
         */
        public static int ic_launcher_background = 0x7f020004;
    }
    
    /**
     * 图片资源
     */
    public static final class drawable {
        private drawable() {}
        
        /**
         * 应用图标
         */
        public static int ic_launcher = 0x7f040006;
        public static int ic_launcher_foreground = 0x7f040007;
    }
    
    /**
     * 字符串资源
     */
    public static final class string {
        private string() {}
        
        /**
         * 应用名称
         */
        public static int app_name = 0x7f090001;
    }
    
    /**
     * 样式资源
     */
    public static final class style {
        private style() {}
        
        /**
         * 应用主题
         */
        public static int Theme_App = 0x7f0a000a;
    }
    
    /**
     * 图标资源
     */
    public static final class mipmap {
        private mipmap() {}
        
        /**
         * 应用图标
         */
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;
    }
}
