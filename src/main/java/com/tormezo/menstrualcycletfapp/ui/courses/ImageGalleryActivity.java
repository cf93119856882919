/*
 * Shows a full-screen pager of images from URLs passed in the intent, with an optional HTML
 * caption on each page. onCreate finishes when no URLs were given, resets an out-of-range start
 * index and sets an ImagePagerAdapter on the ViewPager. The adapter builds each page when the
 * pager asks for it and chooses a loader by file extension. On each page, tapping the image
 * toggles the caption and zooming hides it.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.CoursePagerBinding;
import app.databinding.GalleryItemBinding;

import app.formatting.ImageBinder;

import app.images.ImageLoader;

import app.util.AppUtils;

/**
 * Displays gallery or swipe paged zoomable images
 * with optional captions.
 */
public class ImageGalleryActivity extends BaseActivity {

	private CoursePagerBinding binding;
	private String[] imageUrls;
	private String[] captions;
	private int currentIndex;

	@Override
	protected String getTrackingName() {
		return "Course image gallery";
	}

	public static Intent createIntent(Context context, String[] imageUrls, String[] captions, int index) {
		Intent intent = new Intent(context, ImageGalleryActivity.class);
		intent.putExtra("extra_urls", imageUrls);
		intent.putExtra("extra_captions", captions);
		intent.putExtra("extra_current_index", index);
		return intent;
	}

	/**
	 * Captions may be missing or shorter than the URL list; only a non-empty URL array is
	 * required.
	 */
	private boolean readIntentExtras() {
		imageUrls = getIntent().getStringArrayExtra("extra_urls");
		captions = getIntent().getStringArrayExtra("extra_captions");
		currentIndex = getIntent().getIntExtra("extra_current_index", 0);
		return imageUrls != null && imageUrls.length > 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!readIntentExtras()) {
			finish();
			return;
		}
		binding = DataBindingUtil.setContentView(this, R.layout.activity_image_gallery);
		// An out-of-range index falls back to the first image, so index 5 with 3 URLs opens page
		// 0.
		if (currentIndex < 0 || currentIndex >= imageUrls.length) {
			currentIndex = 0;
		}
		binding.viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls, captions));
		binding.viewPager.setCurrentItem(currentIndex);
		binding.closeButton.setOnClickListener(this::onCloseClicked);
	}

	private void onCloseClicked(View view) {
		finish();
	}

	/**
	 * Page adapter, builds a zoomable image with optional caption.
	 */
	private static class ImagePagerAdapter extends PagerAdapter {

		private Context context;
		private String[] urls;
		private String[] captions;
		private ImageLoader imageLoader;

		public ImagePagerAdapter(Context context, String[] urls, String[] captions) {
			this.context = context;
			this.urls = urls;
			this.captions = captions;
			// One loader per adapter, shared by every page the adapter creates.
			this.imageLoader = new ImageLoader(context);
		}

		@Override
		public int getCount() {
			return urls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// matches a view with its key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = createPage(position);
			container.addView(view);
			return view;
		}

		private View createPage(int position) {
			final GalleryItemBinding binding = GalleryItemBinding.inflate(LayoutInflater.from(context));
			// check for a file extension other than svg
			boolean notSvg = false;
			if (!TextUtils.isEmpty(urls[position])) {
				try {
					// The extension is everything from the last dot: "a/b.png" gives ".png" and
					// uses ImageBinder, while "a/b.SVG" matches case-insensitively and uses
					// imageLoader. With no dot, lastIndexOf returns -1, substring throws, and the
					// catch keeps notSvg false.
					String ext = urls[position].substring(urls[position].lastIndexOf("."));
					notSvg = !ext.equalsIgnoreCase(".svg");
				} catch (Exception e) {

				}
			}
			if (notSvg) {
				ImageBinder.loadUrl(binding.imageView, urls[position]);
			} else {
				imageLoader.load(binding.imageView, urls[position]);
			}
			// The caption is shown only when an entry exists at this position and is not empty;
			// otherwise GONE removes it from the layout.
			if (captions != null && captions.length > position && !TextUtils.isEmpty(captions[position])) {
				AppUtils.setHtmlText(binding.captionText, captions[position]);
				binding.captionText.setVisibility(View.VISIBLE);
			} else {
				binding.captionText.setVisibility(View.GONE);
			}
			// Lets a long caption scroll inside its own box.
			binding.captionText.setMovementMethod(new ScrollingMovementMethod());
			binding.imageView.setOnClickListener((v) -> toggleCaption(binding, v));
			binding.imageView.setOnScaleChangeListener((float
						scaleFactor, float focusX, float focusY) -> hideCaptionOnScale(binding,
						scaleFactor, focusX, focusY));
			return binding.getRoot();
		}

		private static void toggleCaption(GalleryItemBinding binding, View view) {
			if (binding.captionText.getVisibility() == View.VISIBLE) {
				// INVISIBLE keeps the caption's space, so toggling it does not shift the image.
				binding.captionText.setVisibility(View.INVISIBLE);
			} else {
				binding.captionText.setVisibility(View.VISIBLE);
			}
		}

		private static void hideCaptionOnScale(GalleryItemBinding binding, float scaleFactor, float focusX, float focusY) {
			// Any scale change hides a visible caption so it does not cover the zoomed image;
			// zooming never shows it again.
			if (binding.captionText.getVisibility() == View.VISIBLE) {
				binding.captionText.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Pages are not cached; when a position comes back, the pager builds a fresh page
			// through instantiateItem.
			container.removeView((View)object);
		}
	}
}
