/*
 * Gives the news screen its channel list and load state from a NewsRepository it owns, and
 * releases that repository when cleared. obsNewsCategory filters the repository's channel list. It
 * passes on a list only when it is non-empty and its channel ids and names differ from the last
 * list passed.
 */
package com.bribevex.news.feed.ui;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bribevex.news.feed.common.LoadState;
import com.bribevex.news.feed.data.local.NewsChannelEntity;
import com.bribevex.news.feed.repository.NewsRepository;

import java.util.List;

public class NewsViewModel extends ViewModel {

    public static final String TAG = "NewsViewModel";

    private NewsRepository newsRepository;
    private String lastCategoryNames;

    public NewsViewModel() {
        newsRepository = new NewsRepository();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        newsRepository.release();
    }

    public LiveData<List<NewsChannelEntity>> obsNewsCategory() {
        // The key for each emission is every channel's id followed by its name, concatenated; for
        // example (1, Top), (2, Tech) gives 1Top2Tech. Null or empty lists, and lists with an
        // unchanged key, map to null.
        return Transformations.map(newsRepository.obsNewsChannel(), list -> {
            if (list == null || list.isEmpty()) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (NewsChannelEntity categoryEntity : list) {
                sb.append(categoryEntity.getChannelId());
                sb.append(categoryEntity.getChannelName());
            }
            if (TextUtils.equals(sb.toString(), lastCategoryNames)) {
                return null;
            }
            // lastCategoryNames is shared by every LiveData this method returns, so a list let
            // through by one is held back as unchanged by another.
            lastCategoryNames = sb.toString();
            return list;
        });
    }

    public void getChannels() {
        newsRepository.getChannels();
    }

    public LiveData<LoadState> obsLoadState() {
        return newsRepository.obsLoadState();
    }

}
