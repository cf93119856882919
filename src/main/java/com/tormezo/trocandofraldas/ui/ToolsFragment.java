/*
 * Shows a grid of tool links, where every tap opens a web page inside the app. onCreateView
 * inflates the layout through view binding and attaches a click listener to each of eight views.
 * Each listener passes a fixed page and a title from string resources to openWebActivity, which
 * starts WebUrlViewActivity. The views hold no other state and share nothing.
 */
package com.tormezo.trocandofraldas.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrovan.tfbasic.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.databinding.FragmentToolsBinding;

public class ToolsFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and used there to reach the clickable views and the root.
     */
    private FragmentToolsBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentToolsBinding.inflate(inflater, container, false);
        // Titles are read with getString when the tap happens, not when the view is inflated.
        binding.babyNames.setOnClickListener(view ->
                openWebActivity("https://www.diaperhub.example/nomes-de-bebe/",
                        getString(R.string.title_baby_names)));
        binding.weight.setOnClickListener(view ->
                openWebActivity("https://www.diaperhub.example/ganho-de-peso-na-gravidez/",
                        getString(R.string.title_weight)));
        binding.birthDate.setOnClickListener(view ->
                openWebActivity("https://www.diaperhub.example/calculadora-de-gravidez/",
                        getString(R.string.title_birth_date)));
        binding.resources.setOnClickListener(view ->
                openWebActivity("https://www.diaperhub.example/",
                        getString(R.string.title_resources)));
        // The view id loja is used as it stands in the layout binding.
        binding.loja.setOnClickListener(view ->
                openWebActivity("https://www.diaperhub.example/categoria-produto/produtos-para-gestantes/",
                        getString(R.string.title_loja)));
        binding.fetusWeight.setOnClickListener(view ->
                openWebActivity("https://www.diaperhub.example/tabela-referencia-tamanho-peso-feto-gravidez/",
                        getString(R.string.title_fetus_weight)));
        binding.summaryWeeks.setOnClickListener(view ->
                openWebActivity("https://www.diaperhub.example/categoria/gravidez-semana-a-semana/",
                        getString(R.string.title_summary_weeks)));
        binding.maternitySuitcase.setOnClickListener(view ->
                openWebActivity("https://www.diaperhub.example/o-que-levar-na-mala-da-maternidade-bebe/",
                        getString(R.string.title_maternity_suitcase)));
        // The binding root becomes the fragment's view.
        return binding.getRoot();
    }

    /**
     * Passes the url, the title and two fixed flags to WebUrlViewActivity.createIntent; getContext
     * is the fragment's current host context.
     */
    private void openWebActivity(String url, String title){
        startActivity(WebUrlViewActivity.createIntent(getContext(), url, title, true, false));
    }
}
