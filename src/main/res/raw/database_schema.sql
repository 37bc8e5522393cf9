-- The schema of the launcher database (version 21), the one a new launcher.db is created with and the
-- one the migrations bring an older file to. Each statement ends at a line that ends with ';'.

CREATE TABLE App (
    id INTEGER NOT NULL,
    package_name TEXT NOT NULL,
    class_name TEXT NOT NULL,
    user INTEGER NOT NULL,
    flags INTEGER NOT NULL,
    icon BLOB NOT NULL,
    icon_color INTEGER NOT NULL,
    version_code INTEGER NOT NULL,
    install_date INTEGER NOT NULL,
    added_to_db_date INTEGER NOT NULL,
    last_updated_date INTEGER NOT NULL,
    label TEXT NOT NULL,
    normalized_label TEXT NOT NULL,
    categories INTEGER NOT NULL,
    store_cat INTEGER NOT NULL,
    usage INTEGER NOT NULL,
    rank INTEGER NOT NULL,
    custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL,
    section_label TEXT NOT NULL DEFAULT '#',
    PRIMARY KEY (id)
);
CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user);
CREATE INDEX app_entity_custom_icon_id_index ON App (custom_icon_id);

CREATE TABLE Shortcut (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    package_name TEXT NOT NULL,
    class_name TEXT,
    user INTEGER NOT NULL,
    shortcut_id TEXT NOT NULL,
    launch_intents TEXT NOT NULL,
    categories TEXT NOT NULL,
    label TEXT NOT NULL,
    original_label TEXT,
    normalized_label TEXT NOT NULL,
    flags INTEGER NOT NULL,
    icon BLOB,
    icon_color INTEGER NOT NULL,
    original_icon BLOB,
    original_icon_color INTEGER NOT NULL,
    time_stamp INTEGER NOT NULL,
    type INTEGER NOT NULL,
    fallback_app_id INTEGER NOT NULL,
    app_id INTEGER NOT NULL,
    usage INTEGER NOT NULL,
    icon_res TEXT,
    long_label TEXT,
    rank INTEGER NOT NULL,
    icon_not_badged BLOB,
    custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL,
    section_label TEXT NOT NULL DEFAULT '#'
);
CREATE INDEX shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id);

CREATE TABLE Widget (
    id INTEGER NOT NULL,
    package_name TEXT NOT NULL,
    class_name TEXT NOT NULL,
    user INTEGER NOT NULL,
    time_stamp INTEGER NOT NULL,
    widget_id INTEGER NOT NULL,
    width INTEGER NOT NULL,
    height INTEGER NOT NULL,
    alignment INTEGER NOT NULL,
    label TEXT NOT NULL,
    normalized_label TEXT NOT NULL,
    flags INTEGER NOT NULL,
    section_label TEXT NOT NULL DEFAULT '#',
    PRIMARY KEY (id)
);

CREATE TABLE CustomIcon (
    id INTEGER NOT NULL,
    item_id INTEGER NOT NULL,
    item_type INTEGER NOT NULL,
    flags INTEGER NOT NULL,
    source_ippn TEXT NOT NULL,
    icon_package_name TEXT,
    icon_resource_name TEXT,
    launcher_ippn TEXT NOT NULL,
    timestamp INTEGER NOT NULL,
    icon_class_name TEXT DEFAULT NULL,
    PRIMARY KEY (id)
);
CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIcon (item_type, item_id, launcher_ippn);

CREATE TABLE Feed (
    id INTEGER NOT NULL,
    type INTEGER NOT NULL,
    item_id INTEGER NOT NULL,
    item_type INTEGER NOT NULL,
    item_index INTEGER NOT NULL,
    flags INTEGER NOT NULL DEFAULT 0,
    upload_timestamp INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (id, type, item_index)
);

CREATE TABLE Oc (
    date INTEGER NOT NULL,
    item_id INTEGER NOT NULL,
    item_type INTEGER NOT NULL,
    flags INTEGER NOT NULL,
    time_zone_offset INTEGER NOT NULL DEFAULT 0,
    duration INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (date)
);

CREATE TABLE Activity (
    type INTEGER NOT NULL,
    start_time INTEGER NOT NULL,
    duration INTEGER NOT NULL,
    time_zone_offset INTEGER NOT NULL,
    flags INTEGER NOT NULL,
    PRIMARY KEY (start_time, type)
);

CREATE TABLE SimilarApp (
    timestamp INTEGER NOT NULL,
    original_app_package_name TEXT NOT NULL,
    similar_app_package_name TEXT NOT NULL,
    similar_app_index INTEGER NOT NULL,
    flags INTEGER NOT NULL,
    PRIMARY KEY (original_app_package_name, similar_app_package_name, similar_app_index)
);

CREATE TABLE ContextualProfile (
    feed_type INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    uuid TEXT NOT NULL,
    flags INTEGER NOT NULL,
    creation_time INTEGER NOT NULL,
    last_trigger_time INTEGER NOT NULL
);
CREATE UNIQUE INDEX index_ContextualProfile_uuid ON ContextualProfile (uuid);

CREATE TABLE NotificationChannel (
    internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    user INTEGER NOT NULL,
    package_name TEXT NOT NULL,
    channel_id TEXT NOT NULL,
    parent_channel_id TEXT,
    channel_name TEXT
);
CREATE UNIQUE INDEX notification_channel_user_package_cid_index ON NotificationChannel (user, package_name, channel_id);

CREATE TABLE Notification (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    key_hash INTEGER NOT NULL,
    channel_internal_id INTEGER NOT NULL,
    post_time INTEGER NOT NULL,
    reference_time INTEGER NOT NULL,
    removed_time INTEGER NOT NULL,
    time_zone_offset INTEGER NOT NULL,
    importance INTEGER NOT NULL,
    user_sentiment INTEGER NOT NULL,
    removal_reason INTEGER NOT NULL,
    category INTEGER NOT NULL,
    flags INTEGER NOT NULL
);
CREATE INDEX notification_post_time_index ON Notification (post_time);

CREATE TABLE Purchase (
    purchase_token TEXT NOT NULL,
    sku TEXT NOT NULL,
    purchase_time INTEGER NOT NULL,
    order_id TEXT NOT NULL,
    jwt TEXT,
    flags INTEGER NOT NULL,
    PRIMARY KEY (purchase_token)
);

CREATE TABLE Survey (
    question_type INTEGER NOT NULL,
    question_reference TEXT NOT NULL,
    answer INTEGER NOT NULL,
    timestamp INTEGER NOT NULL,
    time_zone_offset INTEGER NOT NULL,
    flags INTEGER NOT NULL,
    PRIMARY KEY (question_type, question_reference)
);

CREATE TABLE RemoteFontMetadata (
    id TEXT NOT NULL,
    variant TEXT NOT NULL,
    scale REAL NOT NULL,
    alphabet_scale REAL NOT NULL,
    clock_scale REAL NOT NULL,
    PRIMARY KEY (id, variant)
);
