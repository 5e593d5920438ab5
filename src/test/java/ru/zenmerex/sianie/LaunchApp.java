package ru.zenmerex.sianie;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.zenmerex.sianie.ui.splash.SplashActivity;

/** The README's start command: SplashActivity against the backend replacement, then the screen it opens. */
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() {
        System.out.println("Backend replacement at " + server.baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);
        Activity screen = open(next);
        System.out.println("Opened " + screen.getClass().getSimpleName() + ":\n" + visibleTexts(screen));
    }
}
