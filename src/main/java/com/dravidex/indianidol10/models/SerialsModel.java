package com.dravidex.indianidol10.models;

import java.util.List;

/**
 * Answer of the get_episode_list action; Gson fills it by these field names.
 */
public class SerialsModel {
    public List<EpisodeDataItem> episodeData;

    public static class EpisodeDataItem {
        public String title;
        public String videoName;
    }
}
