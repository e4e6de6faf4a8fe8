package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorlebex.sdk.api.general.utils.DeviceUtils;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlWebView;
import com.dorlebex.sdk.api.ui_views.dorlebex_banner.DorlebexBannerListener;

/**
 * This class manages the outside interaction logic with Dorlebex Banner.<br>
 */
public class DorlebexBannerView extends RelativeLayout {

    public FrameLayout container;
    public HtmlWebView webView;
    public Context context;
    public DorlebexBannerPresenter presenter;
    public BannerPosition bannerPosition;
    public boolean smartBanner;

    /**
     * The order matters. The presenter needs this view in its constructor, and init() runs last
     * because loading reads webView, which must already exist.
     */
    public DorlebexBannerView(final Context context) {
        super(context);

        this.context = context;
        presenter = new DorlebexBannerPresenter(this);

        webView = new HtmlWebView(this.context, true);
        container = new FrameLayout(this.context);

        webView.setInFocusActivityContext(this.context);
        webView.setAllowJSResize(false);
        // At construction smartBanner is false and the position is null, so the container is a
        // standard 320x50 dp banner centred horizontally.
        updateLayoutParams();
        rebuildLayout();

        // The listener is created once per presenter and reused.
        if (presenter.webListener == null) {
            presenter.webListener = new PresenterWebListener(presenter);
        }
        webView.setHtmlWebViewListener(presenter.webListener);

        webView.setBackgroundColor(Color.TRANSPARENT);
        addOnLayoutChangeListener(new LayoutChangeListener(this));

        presenter.init();
    }

    /**
     * Set DorlebexBannerListener -
     * a listener that will be trigger on some banner related event
     *
     * @param listener the banner listener
     */
    public synchronized void setDorlebexBannerListener(final DorlebexBannerListener listener) {
        presenter.bannerListener = listener;
    }

    /**
     * Sizes the banner container and places it according to the banner position
     */
    public final void updateLayoutParams() {
        Point dimensions;

        if (smartBanner) {
            dimensions = getSmartBannerDimensions();
        } else {
            dimensions = getRealBannerDimensions();
        }

        final int width = dimensions.x;
        final int height = dimensions.y;

        RelativeLayout.LayoutParams frameParams;

        if (container.getLayoutParams() == null) {
            frameParams = new RelativeLayout.LayoutParams(width, height);
        } else {
            frameParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            frameParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            frameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            frameParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            frameParams.width = width;
            frameParams.height = height;
        }
        frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // With no position set, only CENTER_HORIZONTAL applies, so RelativeLayout places the
        // container at the top.
        if (bannerPosition != null) {
            switch (bannerPosition) {
                case TOP:
                case TOP_CENTER:
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case BOTTOM:
                case BOTTOM_CENTER:
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case CENTER:
                    frameParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    break;
                case TOP_LEFT:
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case TOP_RIGHT:
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case BOTTOM_LEFT:
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case BOTTOM_RIGHT:
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
            }
        }

        container.setLayoutParams(frameParams);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateLayoutParams();
        rebuildLayout();
    }

    /**
     * Runs at construction and after configuration changes. On a rebuild the web view still
     * belongs to the container, and a view may have only one parent, so it is detached before
     * being added again; otherwise addView throws IllegalStateException.
     */
    public final void rebuildLayout() {
        removeAllViews();

        addView(container);

        final ViewGroup webParentView = (ViewGroup) webView.getParent();
        if (webParentView != null) {
            webParentView.removeView(webView);
        }

        container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Set Banner position on screen
     *
     * @param position the position to show the banner
     */
    public synchronized void setBannerPosition(final BannerPosition position) {
        this.bannerPosition = position;
        updateLayoutParams();
    }

    /**
     * Set Smart Banner option
     * if set to true, banner can grow in size according banner density and screen size ratios
     *
     * @param isSmartBanner true - show banner on full width with suitable height, false - standard size banner
     */
    public synchronized void setSmartBanner(final boolean isSmartBanner) {
        // Layout is not recomputed here. The new size applies on the next updateLayoutParams(),
        // for example through setBannerPosition().
        smartBanner = isSmartBanner;
    }

    /**
     * Instructs the html webView to which a given activity is in focus
     *
     * @param activity The Foreground Activity
     */
    public void setActivity(final Activity activity) {
        if (webView != null) {
            webView.setInFocusActivityContext(activity);
        }
    }

    /**
     * Full screen width, with height picked in dp from density buckets. density × 160 ≤ 400 gives
     * 32, up to 720 gives 50, above that 90. For example, density 2.0 → 320 → 32 dp, and 3.0 → 480
     * → 50 dp.
     */
    private Point getSmartBannerDimensions() {
        Point screenSize = ScreenUtils.getScreenSize(context, true);

        int screenWidth = screenSize.x;
        int height = (int) (screenWidth / 6.4f);

        float density = getContext().getResources().getDisplayMetrics().density;

        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        if (densityDpi <= 400) {
            height = 32;
        }

        if (densityDpi > 400 && densityDpi <= 720) {
            height = 50;
        }

        if (densityDpi > 720) {
            height = 90;
        }

        double screenInches = DeviceUtils.getScreenSizeInches(getContext());

        int orientation = Configuration.ORIENTATION_UNDEFINED;

        // Only an Activity context gives the orientation; any other leaves it undefined.
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (activity != null) {
            orientation = activity.getResources().getConfiguration().orientation;
        }

        // Minimum heights apply only for a known orientation. Tablets of 7 inches and up get at
        // least 90 dp in portrait. In landscape they get 50 dp from 7 to 10 inches and 90 dp from
        // 10 up. Phones get at least 50 dp in portrait and 32 dp in landscape.
        if (DeviceUtils.isTablet(getContext())) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (screenInches < 7) {
                    // small screen: height unchanged
                } else if (screenInches >= 7 && screenInches < 10) {
                    height = Math.max(90, height);
                } else if (screenInches >= 10) {
                    height = Math.max(90, height);
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (screenInches < 7) {
                    // small screen: height unchanged
                } else if (screenInches >= 7 && screenInches < 10) {
                    height = Math.max(50, height);
                } else if (screenInches >= 10) {
                    height = Math.max(90, height);
                }
            }
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                height = Math.max(50, height);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                height = Math.max(32, height);
            }
        }

        // The dp height is converted to pixels; the width is already in pixels.
        int heightInPixels = (int) DeviceUtils.dpToPx(height);
        return new Point(screenWidth, heightInPixels);
    }

    private Point getBannerDimensions() {
        Point screenSize = ScreenUtils.getScreenSize(context, true);

        int smallestDimension = Math.min(screenSize.x, screenSize.y);
        int height = (int) (smallestDimension / 6.4f);

        return new Point(smallestDimension, height);
    }

    /**
     * Standard banner size of 320x50 dp, independent of screen size.
     */
    private Point getRealBannerDimensions() {
        int width = (int) DeviceUtils.dpToPx(320f);
        int height = (int) DeviceUtils.dpToPx(50f);

        return new Point(width, height);
    }
}
