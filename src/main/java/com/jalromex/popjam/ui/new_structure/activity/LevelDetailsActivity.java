/*
 * Lists user levels with their follower counts. onCreate registers a callback with the shared
 * level store. When the callback fires, the store's current levels are converted to LevelItems and
 * a new adapter replaces the list's contents. onDestroy replaces the callback with null.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import adapters.LevelAdapter;

import android.os.Bundle;
import android.widget.ListView;

import com.jalromex.jellychat.UserLevel;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;

import java.util.ArrayList;
import java.util.List;

import leveling.LevelStore;

import models.LevelItem;

public class LevelDetailsActivity extends JCActivity {

    ArrayList<LevelItem> levels = new ArrayList<>();
    private final LevelStore.LevelsCallback levelsListener = this::onLevelsLoaded;
    ListView levelList;
    LevelAdapter levelAdapter;

    /**
     * A null list gives an empty result; otherwise each UserLevel becomes one LevelItem in the
     * same order.
     */
    private ArrayList<LevelItem> toLevelItems(List<UserLevel> info) {

        ArrayList<LevelItem> levels = new ArrayList<>();

        if (info == null) {
            return levels;
        }

        for (int i = 0; i < info.size(); i++) {

            UserLevel level = info.get(i);
            short levelId = level.getLevel();
            int followers = level.getFollowers();
            levels.add(new LevelItem(levelId, followers));
        }

        return levels;
    }

    private void onLevelsLoaded(List<?> loadedLevels) {
        // The callback's argument is ignored; the levels are read again from the store.
        this.levels = toLevelItems(JCApp.getLevelStore(this).getLevels());
        levelAdapter = new LevelAdapter(this, this.levels);
        levelList.setAdapter(levelAdapter);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_details);
        levelList = findViewById(R.id.mLevelDetailsList);
        // Registered after levelList is found, so the list is ready if the callback fires right
        // away.
        JCApp.getLevelStore(this).setLevelsCallback(levelsListener);
        Eventing.INSTANCE.levelDetailsViewed();
        setTitle(getString(R.string.level_details_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCApp.getLevelStore(this).setLevelsCallback(null);
    }
}
