package com.seltavik.ld.dict.archit;

import android.graphics.Point;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.items.ListItemViewModel;
import core.DictionaryRepository;
import navigation.ItemRepository;

/**
 * The launcher: opens the database, records the display width and shows the home list.
 */
public class SplashActivity extends AppCompatActivity {

    /** 1 once the splash has set up the app; 0 sends a screen back here to do it. */
    public static int dbInitState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DictionaryRepository.open(this);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        getSharedPreferences("myPref", MODE_PRIVATE).edit().putInt("screenWidth", size.x).apply();

        dbInitState = 1;

        ListItemViewModel viewModel = new ListItemViewModel(getApplication(), new ItemRepository(this));
        viewModel.createAdapter(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(viewModel.getAdapter());
        setContentView(list);
        viewModel.getItems().observe(this, viewModel::submitList);
    }
}
