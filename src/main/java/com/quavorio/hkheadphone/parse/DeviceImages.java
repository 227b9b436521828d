/*
 * Holds fixed pairs of string and image resource ids for the two known products, and picks an icon
 * set from a product name, falling back to the ANC set for any name it does not list.
 */
package com.quavorio.hkheadphone.parse;

import com.quavorio.hkheadphone.R;

public class DeviceImages {
    private static int[][] ancIcons = { { R.mipmap.fly_anc_devie } };
    private static int[][] twsIcons = { { R.mipmap.fly_tws_device } };

    public static int[][] PRODUCT_RESOURCES = { 
      { R.string.fly_anc, R.mipmap.fly_anc_devie },
      { R.string.fly_tws, R.mipmap.fly_tws_device } };

    public static int[][] iconsFor(String paramString){
      int[][] arrayOfInt = ancIcons;
      switch (paramString) {
      case "FLY TWS":
      case "FLY TWS CN":
          arrayOfInt = twsIcons;
          break;
      case "FLY ANC":
          arrayOfInt = ancIcons;
          break;

      }
      return arrayOfInt;
    }
}
