/*
 * Builds the launcher screen: one model per style drawable goes into a list that AdapterR binds to
 * a vertical RecyclerView, and the adapter also gets this activity so that a tap can place that
 * style's screen in R.id.container.
 */
package com.zentetro.mndora;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: lists the letter styles, one thumbnail each. AdapterR opens a style in R.id.container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The list position is the style number that MainFragment appends to each letter.
        List<model> list = new ArrayList<>();
        list.add(new model(R.drawable.style0));
        list.add(new model(R.drawable.style1));

        // setContentView must come first, because styles_rv is looked up in that layout.
        RecyclerView styles_rv = findViewById(R.id.styles_rv);
        styles_rv.setLayoutManager(new LinearLayoutManager(this));
        styles_rv.setAdapter(new AdapterR(list, this));
    }
}
