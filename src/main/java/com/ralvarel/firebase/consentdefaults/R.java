package com.ralvarel.firebase.consentdefaults;

public final class R {
    private R() {}
}
