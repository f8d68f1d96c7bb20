package com.ralvarel.googlesignin;

public final class R {

    private R() {
    }
}
