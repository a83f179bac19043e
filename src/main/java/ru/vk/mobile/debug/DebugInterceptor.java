package ru.vk.mobile.debug;

import java.io.IOException;

import unnamed.rf;
import unnamed.rn;

public class DebugInterceptor implements rf {

    @Override
    public rn intercept(rf.a chain) throws IOException {
        throw new RuntimeException("Stub!");
    }
}
