package com.selmezo.registration.ui.intro.starter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmezo.registration.main.MainActivity;

import app.util.AppConstants;
import app.util.FirebaseDeeplinkKt;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import my.com.maxis.registration.R;

import app.registration.common.RegistrationIds;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\u0007"}, d2 = {"Lcom/selmezo/registration/ui/intro/starter/RegistrationStarterActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "Sampleapp_productionRelease"}, k = 1, mv = {1, 1, 16})
public final class RegistrationStarterActivity extends AppCompatActivity {
    private HashMap findViewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_registration_starter);
        TextView textView = (TextView) findCachedViewById(RegistrationIds.loginRedApp);
        Intrinsics.checkNotNullExpressionValue(textView, "loginRedApp");
        // underline the link text
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findCachedViewById(RegistrationIds.loginRedApp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FirebaseDeeplinkKt.launchRedAppDeeplink(RegistrationStarterActivity.this);
            }
        });
        ((TextView) findCachedViewById(RegistrationIds.btnRegisterSim)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = RegistrationStarterActivity.this;
                activity.startActivity(new Intent(activity, MainActivity.class).putExtra(AppConstants.getRegistrationTypeLabel(), AppConstants.getHotlinkType()));
            }
        });
        TextView textView2 = (TextView) findCachedViewById(RegistrationIds.appVersion);
        textView2.setText(getString(R.string.generic_version_prefix, "2.4.0-feature/revised-zaltenix-#380"));
    }

    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
