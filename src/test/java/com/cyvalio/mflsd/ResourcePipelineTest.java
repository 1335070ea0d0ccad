package com.cyvalio.mflsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cyvalio.mflsd.databinding.ActivitySplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcePipelineTest {
  @Test
  public void splashBindingInflatesTheCompiledLayoutByItsNumericIds() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    ActivitySplashBinding binding = ActivitySplashBinding.inflate(inflater);
    assertTrue(binding.getRoot() instanceof RelativeLayout);
    assertTrue(binding.getRoot().findViewById(2131230861) instanceof LinearLayout);
    assertTrue(binding.getRoot().findViewById(2131231925) instanceof ProgressBar);
    assertEquals(2131427381, R.layout.activity_splash);
  }
}
