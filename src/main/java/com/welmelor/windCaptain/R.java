package com.welmelor.windCaptain;

public final class R {
}
