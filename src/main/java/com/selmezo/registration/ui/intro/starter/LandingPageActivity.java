package com.selmezo.registration.ui.intro.starter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmezo.hotlink.okayidocrlibrary.MicroblinkHelper;
import com.selmezo.registration.main.MainActivity;

import app.util.AppConstants;
import app.util.FirebaseDeeplinkKt;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

import my.com.maxis.registration.R;

import app.registration.common.RegistrationIds;

import timber.log.Timber;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0002J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0007H\u0002J\u0012\u0010\b\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014\u00a8\u0006\u000b"}, d2 = {"Lcom/selmezo/registration/ui/intro/starter/LandingPageActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "decodeFirebaseLink", "", "mainActivityType", "registrationType", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "Sampleapp_productionRelease"}, k = 1, mv = {1, 1, 16})
public final class LandingPageActivity extends AppCompatActivity {
    private HashMap findViewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_landing_page);
        decodeFirebaseLink();
        ((ImageButton) findCachedViewById(RegistrationIds.btnHotlinkDaftar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startMainActivity(AppConstants.getHotlinkType());
            }
        });
        ((ImageButton) findCachedViewById(RegistrationIds.btnMaxisFibre)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startMainActivity(AppConstants.getFibreType());
            }
        });
        TextView textView = (TextView) findCachedViewById(RegistrationIds.appVersion);
        textView.setText(getString(R.string.generic_version_prefix, "2.4.0-feature/revised-zaltenix-#380"));
        try {
            MicroblinkHelper.isSupported(this);
        } catch (Exception e) {
            Timber.tag("MICRO Blink").e(e.getLocalizedMessage());
        }
    }

    private final void startMainActivity(String str) {
        Intent intent = new Intent(this, MainActivity.class);
        if (Intrinsics.areEqual(str, AppConstants.getHotlinkType())) {
            intent.putExtra(AppConstants.getRegistrationTypeLabel(), AppConstants.getHotlinkType());
        } else if (Intrinsics.areEqual(str, AppConstants.getFibreType())) {
            intent.putExtra(AppConstants.getRegistrationTypeLabel(), AppConstants.getFibreType());
        }
        startActivity(intent);
    }

    private final void decodeFirebaseLink() {
        if (getIntent().hasExtra(FirebaseDeeplinkKt.getFirebaseDynamicLinkData())) {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            String valueOf = String.valueOf(intent.getData());
            if (!StringsKt.contains(valueOf, AppConstants.getHomeRoute(), true)) {
                Intent intent2 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                FirebaseDeeplinkKt.launchSpecificActivityFromFirebase(valueOf, intent2, this);
            }
        }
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
