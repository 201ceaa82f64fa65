/*
 * Holds the weather response: a status code, an error text and the YWeather result. getWeatherCode
 * maps the provider's condition codes onto the app's codes 10 to 23, with 100 for any code not
 * listed.
 */
package cn.dradanor.utils.weatherhelper;

import android.util.Log;

public class HefengWeather {

    private Integer code;
    private String err;
    private YWeather result;

    public int getWeatherCode(int heCode) {
        // Each row starts with the app code, followed by the provider codes that map to it. The
        // inner break leaves only the current row, so a code listed twice takes the later row. For
        // example, 103 is in rows 10 and 11 and gives 11, 104 gives 12, and 999 stays 100.
        int[][] codes = {{10, 100,103,150,900},
                {11, 101,102,103,153,901},
                {12, 104,154},
                {13, 300,301},
                {14, 302,303,304,312,316, 318,317,350,351},
                {15, 305,309},
                {16, 306, 314,399},
                {17, 307,310,308,313,315},
                {18, 404},
                {19, 400,405},
                {20, 401,408,499},
                {21, 402,403,406, 407,409,410,456,457},
                {22, 501,502,500,503,504,509,510,511,512,513,514,515},
                {23, 507,508}};
        int yfitCode=100;
        for(int x = 10;x<=23;x++){
            for (int y = 0; y < codes[x-10].length; y++) {
                if(heCode==codes[x-10][y]){
                    yfitCode = codes[x-10][0];
                    break;
                }
            }
        }
        Log.d("zhou", "heWeatherCode = " + heCode + " YFitWeatherCode=" + yfitCode);
        return yfitCode;
    }

    public YWeather getResult() {
        return result;
    }

    public void setResult(YWeather result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    @Override
    public String toString() {
        return "HefengWeather{" +
                "code=" + code +
                ", err='" + err + '\'' +
                ", result=" + result +
                '}';
    }
}
