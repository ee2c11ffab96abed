/*
 * Lists photo albums handed over in the intent, using GalleryNewsAdapter in a vertical
 * RecyclerView, under a header that shows the shared AppState date. The back arrow and the logo
 * both only close the screen.
 */
package norvirio.newspaper.bdjournal.all_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.adapter.GalleryNewsAdapter;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.model.Album;

public class GalleryActivity extends AppCompatActivity {
    private ImageView actionBarLogo;
    private TextView dateText;
    private ImageView backArrow;
    private Context context;
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // The application context is enough for the colour lookups and the layout manager, while
        // the adapter is given the activity itself.
        context = getApplicationContext();

        getSupportActionBar().hide();
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBlack));
        getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBlack));

        actionBarLogo = findViewById(R.id.actionBarLogo_IvId);
        dateText = findViewById(R.id.actionBarDateId);
        backArrow = findViewById(R.id.backArrow_ivId);
        recyclerView = findViewById(R.id.photoGalleryRvId);

        dateText.setText(""+AppState.currentDate);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionBarLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the logo in ContentActivity, this one does not start HomeActivity; it
                // only finishes.
                finish();
            }
        });


        // The extra must be a serialized List of Album. The cast is unchecked, and
        // getSerializableExtra returns null when "galleryList" is absent.
        List<Album> galleryList = (List<Album>) getIntent().getSerializableExtra("galleryList");

        // The list goes to the adapter exactly as read from the extra, null included.
        GalleryNewsAdapter adapter = new GalleryNewsAdapter(this, galleryList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
