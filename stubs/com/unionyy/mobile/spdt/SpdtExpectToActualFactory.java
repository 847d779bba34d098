// Stand-in for the maker's Spdt library (not served).
package com.unionyy.mobile.spdt;

public interface SpdtExpectToActualFactory<T> {
    T create();
}
