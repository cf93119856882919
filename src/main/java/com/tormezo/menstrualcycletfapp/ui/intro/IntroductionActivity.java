/*
 * Shows a one-page introduction pager with a centered image and two ways forward. One starts
 * pregnancy due-date onboarding with a fresh User; the other opens the login screen. The layout is
 * bound in onCreate, and after that the click listeners route to the matching open methods.
 */
package com.tormezo.menstrualcycletfapp.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.IntroPageBinding;
import app.databinding.PagerBinding;
import app.formatting.ImageBinder;

import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddPregnancyDueDateActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.trocandofraldas.R;

public class IntroductionActivity extends BaseActivity {
    private PagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before the following lines touch the pager, iconImage or the
        // buttons.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        binding.pager.setAdapter(new IntroPagerAdapter(this));
        ImageBinder.loadResourceCentered(binding.iconImage, R.raw.intro_pregnant);
    binding.saveButton.setOnClickListener(view -> onPregnantClick(view));
    binding.buttonsLayout.setOnClickListener(view -> onLoginClick(view));
    }

    @Override
    protected String getTrackingName() {
        return "Introduction";
    }
    private void onPregnantClick(View v){
        openPregnancyDueDate();
    }
    private void onLoginClick(View v){
        openLogin();
    }
    private void openPregnancyDueDate(){
        // Only the purpose, 4, is set on the new User before it is handed to the due-date screen.
        User user = new User();
        user.setPurpose(4);
        startActivity(AddPregnancyDueDateActivity.createIntent(this, user));
    }
    private void openLogin(){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
    /**
     * Static, so it keeps only the Context passed in and has no implicit reference to the outer
     * activity.
     */
    private static class IntroPagerAdapter extends PagerAdapter {
        private Context context;

        public IntroPagerAdapter(Context context) {
            this.context = context;
        }


        /**
         * position is not used, so every page inflates the same intro layout.
         */
        private View createPage(int position) {
            IntroPageBinding pageBinding = IntroPageBinding.inflate(LayoutInflater.from(context));

            return pageBinding.getRoot();
        }

        @Override
        public int getCount() {
            // Fixed at one page, so only position 0 is ever instantiated.
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough here.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem; the cast holds because that method
            // returns a View.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createPage(position);

            container.addView(view);

            return view;
        }
    }
}
