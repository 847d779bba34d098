// Stand-in for the maker's Spdt library (not served): gives each expect interface the actual of the current flavour.
package com.unionyy.mobile.spdt;

import com.unionyy.mobile.spdt.annotation.MEIPAI;
import com.unionyy.mobile.spdt.annotation.SpdtFlavor;
import com.unionyy.mobile.spdt.annotation.VIVO;
import com.unionyy.mobile.spdt.annotation.XIAOMI;

public final class Spdt {

    /** Named by the setting spdt.flavor; vivo when unset. */
    public static SpdtFlavor currentFlavor() {
        switch (System.getProperty("spdt.flavor", "vivo")) {
            case "xiaomi":
                return new XIAOMI();
            case "meipai":
                return new MEIPAI();
            default:
                return new VIVO();
        }
    }

    /** What X$$SpdtFactory gives for the current flavour; null where it has none. */
    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> expect) {
        try {
            return ((SpdtExpectToActualFactory<T>) Class.forName(expect.getName() + "$$SpdtFactory").newInstance()).create();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
