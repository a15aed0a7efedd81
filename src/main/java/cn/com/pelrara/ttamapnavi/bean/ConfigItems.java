/*
 * Holds twelve display and behaviour settings as a mutable bean: five boolean switches and seven
 * strings for themes, colours and the tab bar count. Each setting has a plain getter and setter
 * with no checks. The getters and setters appear in a different order from the fields.
 */
package cn.com.pelrara.ttamapnavi.bean;

public class ConfigItems {

    /**
     * Boolean switches that are never set default to false, which turns the feature off.
     */
    private boolean introduceScenicSpotsInNavi;
    /**
     * Colour and theme values are kept as raw strings. Nothing here parses or checks them, and
     * they stay null until set.
     */
    private String navBarBgColor;
    private String buttonTheme;
    private boolean loadWebviewMap;
    private String themeLight;
    private boolean recommendParksInNavi;
    private boolean showTabBar;
    private String theme;
    private String navBarTextColor;
    private String themeDark;
    /**
     * The count is held as a String, so a caller that needs a number must parse it and handle text
     * that is not numeric.
     */
    private String tabBarCount;
    private boolean indexShowParkMap;

    public String getThemeLight() {
        return themeLight;
    }

    public void setThemeLight(String themeLight) {
        this.themeLight = themeLight;
    }

    /**
     * Boolean accessors use the JavaBean "is" prefix, which is how bean-mapping libraries find
     * these properties.
     */
    public boolean isIntroduceScenicSpotsInNavi() {
        return introduceScenicSpotsInNavi;
    }

    public void setIntroduceScenicSpotsInNavi(boolean introduceScenicSpotsInNavi) {
        this.introduceScenicSpotsInNavi = introduceScenicSpotsInNavi;
    }

    public String getNavBarBgColor() {
        return navBarBgColor;
    }

    public void setNavBarBgColor(String navBarBgColor) {
        this.navBarBgColor = navBarBgColor;
    }

    public boolean isLoadWebviewMap() {
        return loadWebviewMap;
    }

    public void setLoadWebviewMap(boolean loadWebviewMap) {
        this.loadWebviewMap = loadWebviewMap;
    }

    public String getNavBarTextColor() {
        return navBarTextColor;
    }

    public void setNavBarTextColor(String navBarTextColor) {
        this.navBarTextColor = navBarTextColor;
    }

    public String getTabBarCount() {
        return tabBarCount;
    }

    public void setTabBarCount(String tabBarCount) {
        this.tabBarCount = tabBarCount;
    }

    public boolean isRecommendParksInNavi() {
        return recommendParksInNavi;
    }

    public void setRecommendParksInNavi(boolean recommendParksInNavi) {
        this.recommendParksInNavi = recommendParksInNavi;
    }

    public boolean isShowTabBar() {
        return showTabBar;
    }

    public void setShowTabBar(boolean showTabBar) {
        this.showTabBar = showTabBar;
    }

    public String getButtonTheme() {
        return buttonTheme;
    }

    public void setButtonTheme(String buttonTheme) {
        this.buttonTheme = buttonTheme;
    }

    public boolean isIndexShowParkMap() {
        return indexShowParkMap;
    }

    public void setIndexShowParkMap(boolean indexShowParkMap) {
        this.indexShowParkMap = indexShowParkMap;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getThemeDark() {
        return themeDark;
    }

    public void setThemeDark(String themeDark) {
        this.themeDark = themeDark;
    }
}
