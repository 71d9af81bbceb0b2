CREATE TABLE settings (key TEXT PRIMARY KEY, value TEXT);
CREATE TABLE section (_id INTEGER PRIMARY KEY, object_type TEXT, type TEXT, options TEXT, filter TEXT, sort_order INTEGER);
CREATE TABLE attribute (object_type TEXT, object_serial INTEGER, name TEXT, value TEXT);
CREATE TABLE event (serial INTEGER PRIMARY KEY, name TEXT, event_type INTEGER, entity INTEGER, venue INTEGER, favoritable INTEGER);
CREATE TABLE event_type (serial INTEGER PRIMARY KEY, details_display_type TEXT);
CREATE TABLE entity (serial INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE favorite (object_type TEXT, object_serial INTEGER);
CREATE TABLE venue (serial INTEGER PRIMARY KEY, map_region INTEGER);
CREATE TABLE map_region (serial INTEGER PRIMARY KEY, name TEXT, tiles_url TEXT, gps_lat REAL, gps_long REAL,
    zoom_level INTEGER, show_main_map INTEGER, min_zoom INTEGER, max_zoom INTEGER, sort_order INTEGER, subtitle TEXT,
    ocean_map INTEGER, is_deep_map INTEGER, deep_map_centre_id TEXT, meridian_map_id TEXT);

INSERT INTO section VALUES (1, 'event', 'contact_me', '{"thumb-android": "contact_me"}', NULL, 1),
    (2, 'event', 'add_interest', NULL, NULL, 2), (3, 'event', 'participants', NULL, NULL, 3);
INSERT INTO attribute VALUES ('event', 1, 'add_interest', '2');
INSERT INTO event_type VALUES (1, 'et_talk'), (2, 'et_interest');
INSERT INTO entity VALUES (1, 'Grace Hopper'), (2, 'Ada Lovelace'), (3, 'Alan Turing');
INSERT INTO event VALUES (1, 'Opening keynote', 1, 1, 1, 1), (2, 'Mobile development', 2, 2, 1, 1),
    (3, 'Closing panel', 1, 3, NULL, 0);
INSERT INTO venue VALUES (1, 1);
INSERT INTO map_region VALUES (1, 'Main hall', 'https://tiles.example.com/hall', 51.5, -0.12, 17, 1, 15, 20, 1, 'Ground floor',
    0, 1, 'hall-centre', 'm-1');
