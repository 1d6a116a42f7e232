package com.lib.scan;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int qrcv_animTime = 2130903937;
        public static final int qrcv_barCodeTipText = 2130903938;
        public static final int qrcv_barcodeRectHeight = 2130903939;
        public static final int qrcv_borderColor = 2130903940;
        public static final int qrcv_borderSize = 2130903941;
        public static final int qrcv_cornerColor = 2130903942;
        public static final int qrcv_cornerDisplayType = 2130903943;
        public static final int qrcv_cornerLength = 2130903944;
        public static final int qrcv_cornerSize = 2130903945;
        public static final int qrcv_customGridScanLineDrawable = 2130903946;
        public static final int qrcv_customScanLineDrawable = 2130903947;
        public static final int qrcv_isAutoZoom = 2130903948;
        public static final int qrcv_isBarcode = 2130903949;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 2130903950;
        public static final int qrcv_isScanLineReverse = 2130903951;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 2130903952;
        public static final int qrcv_isShowDefaultScanLineDrawable = 2130903953;
        public static final int qrcv_isShowLocationPoint = 2130903954;
        public static final int qrcv_isShowTipBackground = 2130903955;
        public static final int qrcv_isShowTipTextAsSingleLine = 2130903956;
        public static final int qrcv_isTipTextBelowRect = 2130903957;
        public static final int qrcv_maskColor = 2130903958;
        public static final int qrcv_qrCodeTipText = 2130903959;
        public static final int qrcv_rectWidth = 2130903960;
        public static final int qrcv_scanLineColor = 2130903961;
        public static final int qrcv_scanLineMargin = 2130903962;
        public static final int qrcv_scanLineSize = 2130903963;
        public static final int qrcv_tipBackgroundColor = 2130903964;
        public static final int qrcv_tipTextColor = 2130903965;
        public static final int qrcv_tipTextMargin = 2130903966;
        public static final int qrcv_tipTextSize = 2130903967;
        public static final int qrcv_toolbarHeight = 2130903968;
        public static final int qrcv_topOffset = 2130903969;
        public static final int qrcv_verticalBias = 2130903970;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int vector_scan_black = 2131165602;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bgaqrcode_camera_preview = 2131230849;
        public static final int center = 2131230920;
        public static final int inside = 2131231109;
        public static final int ivBack = 2131231128;
        public static final int zxingview = 2131232100;

        private id() {
        }

    }

    public static final class layout {
        public static final int activity_scan = 2131427426;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int qrcode_default_grid_scan_line = 2131558661;
        public static final int qrcode_default_scan_line = 2131558662;

        private mipmap() {
        }
    }

    public static final class styleable {
        public static final int QRCodeView_qrcv_animTime = 0;
        public static final int QRCodeView_qrcv_barCodeTipText = 1;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 2;
        public static final int QRCodeView_qrcv_borderColor = 3;
        public static final int QRCodeView_qrcv_borderSize = 4;
        public static final int QRCodeView_qrcv_cornerColor = 5;
        public static final int QRCodeView_qrcv_cornerDisplayType = 6;
        public static final int QRCodeView_qrcv_cornerLength = 7;
        public static final int QRCodeView_qrcv_cornerSize = 8;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 9;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 10;
        public static final int QRCodeView_qrcv_isAutoZoom = 11;
        public static final int QRCodeView_qrcv_isBarcode = 12;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 13;
        public static final int QRCodeView_qrcv_isScanLineReverse = 14;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 15;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 16;
        public static final int QRCodeView_qrcv_isShowLocationPoint = 17;
        public static final int QRCodeView_qrcv_isShowTipBackground = 18;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 19;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 20;
        public static final int QRCodeView_qrcv_maskColor = 21;
        public static final int QRCodeView_qrcv_qrCodeTipText = 22;
        public static final int QRCodeView_qrcv_rectWidth = 23;
        public static final int QRCodeView_qrcv_scanLineColor = 24;
        public static final int QRCodeView_qrcv_scanLineMargin = 25;
        public static final int QRCodeView_qrcv_scanLineSize = 26;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 27;
        public static final int QRCodeView_qrcv_tipTextColor = 28;
        public static final int QRCodeView_qrcv_tipTextMargin = 29;
        public static final int QRCodeView_qrcv_tipTextSize = 30;
        public static final int QRCodeView_qrcv_toolbarHeight = 31;
        public static final int QRCodeView_qrcv_topOffset = 32;
        public static final int QRCodeView_qrcv_verticalBias = 33;
        public static final int[] QRCodeView = new int[]{2130903937, 2130903938, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955, 2130903956, 2130903957, 2130903958, 2130903959, 2130903960, 2130903961, 2130903962, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903970};

        private styleable() {
        }
    }
}
