package unnamed;

/**
 * The SDK's settings that ConfigManager hands out, one string each.
 */
public class SdkConfig {
    public String string01;
    public String string02;
    public String string03;
    public String string04;
    public String string05;
    public String string06;
    public String string07;
    public String string08;
    public String string09;
    public String string10;
    public String string11;
    public String string12;
    public String string13;
    public String string14;
}
