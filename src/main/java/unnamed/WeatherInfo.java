/*
 * Mutable holder pairing a text description with an integer code, readable and writable through
 * accessors or the public fields directly.
 */
package unnamed;

public class WeatherInfo {

    public String description;
    public int code;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }
}
