package com.rendavex;

/**
 * The public constants for using application resources.
 */
public final class R {

    private R() { }

    public static final class array {
        public static int maintenance_types = 2130903040;

        private array() { }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int white = 2131100437;

        private color() { }
    }

    public static final class dimen {
        public static int fab_margin = 2131165330;

        private dimen() { }
    }

    public static final class drawable {
        public static int activosconalerta = 2131230840;
        public static int activosok = 2131230841;
        public static int activostotales = 2131230842;
        public static int baseline_arrow_forward_24 = 2131230845;
        public static int borderectangulo = 2131230846;
        public static int componentes = 2131230874;
        public static int componentesarreglar = 2131230875;
        public static int ic_launcher_background = 2131230893;
        public static int ic_launcher_foreground = 2131230894;
        public static int ic_logo_background = 2131230895;
        public static int rectanguloredondeadoverde = 2131230980;
        public static int rectangulorendodeadorojo = 2131230981;
        public static int redondearesquinas = 2131230982;
        public static int searchviewborder = 2131230983;
        public static int tecnicoimagen = 2131230984;

        private drawable() { }
    }

    public static final class id {
        public static int FirstFragment = 2131296261;
        public static int SecondFragment = 2131296269;
        public static int action_FirstFragment_to_SecondFragment = 2131296310;
        public static int action_SecondFragment_to_FirstFragment = 2131296311;
        public static int action_settings = 2131296328;
        public static int agregarActivo = 2131296335;
        public static int backgroundHeader = 2131296354;
        public static int backgroundHeader1 = 2131296355;
        public static int backgroundHeader2 = 2131296356;
        public static int btnLogout = 2131296374;
        public static int buscador = 2131296375;
        public static int buttonAddSensor = 2131296376;
        public static int buttonCancel = 2131296377;
        public static int buttonCriticalReport = 2131296378;
        public static int buttonNewMaintenanceRecord = 2131296379;
        public static int buttonNormalReport = 2131296380;
        public static int buttonRemoveSensor = 2131296382;
        public static int buttonSaveActive = 2131296383;
        public static int buttonSaveManualData = 2131296384;
        public static int buttonSaveRecord = 2131296385;
        public static int buttonWarningReport = 2131296386;
        public static int cantidadAlerta = 2131296390;
        public static int cantidadTotal = 2131296391;
        public static int cardViewCriticalAlertData = 2131296392;
        public static int cardViewDatosCriticos = 2131296393;
        public static int cardViewManualEntry = 2131296394;
        public static int componentes = 2131296414;
        public static int componentes2 = 2131296415;
        public static int dialogMaintenanceCost = 2131296445;
        public static int dialogMaintenanceDate = 2131296446;
        public static int dialogMaintenanceObservations = 2131296447;
        public static int dialogMaintenanceTasks = 2131296448;
        public static int dialogMaintenanceTasksList = 2131296449;
        public static int dialogMaintenanceTechnician = 2131296450;
        public static int dialogMaintenanceType = 2131296451;
        public static int editTextAssetType = 2131296474;
        public static int editTextCompany = 2131296475;
        public static int editTextDate = 2131296476;
        public static int editTextLocation = 2131296477;
        public static int editTextObservations = 2131296478;
        public static int editTextSensorName = 2131296479;
        public static int editTextSensorValue = 2131296480;
        public static int editTextTechnician = 2131296481;
        public static int editTextTime = 2131296482;
        public static int imageView = 2131296535;
        public static int imageView2 = 2131296536;
        public static int imageViewAlertArrow = 2131296537;
        public static int imagen_tecnico = 2131296538;
        public static int labelAssetType = 2131296549;
        public static int labelCompany = 2131296550;
        public static int labelLocation = 2131296551;
        public static int labelPassword = 2131296552;
        public static int labelSensorValues = 2131296553;
        public static int labelUsuario = 2131296554;
        public static int linearLayoutSensorInputs = 2131296564;
        public static int loginButton = 2131296568;
        public static int manualEntryContainer = 2131296571;
        public static int nav_graph = 2131296632;
        public static int nav_host_fragment_content_main = 2131296634;
        public static int realtimeDataContainer = 2131296692;
        public static int recyclerViewActivos = 2131296694;
        public static int recyclerViewAlerta = 2131296695;
        public static int recyclerViewMaintenanceRecords = 2131296696;
        public static int red_status_line = 2131296697;
        public static int searchView = 2131296717;
        public static int spinnerMaintenanceType = 2131296750;
        public static int textView = 2131296793;
        public static int textView3 = 2131296794;
        public static int textView5 = 2131296795;
        public static int textView7 = 2131296796;
        public static int textView8 = 2131296797;
        public static int textView9 = 2131296798;
        public static int textViewAlertAsunto = 2131296799;
        public static int textViewAlertDescription = 2131296800;
        public static int textViewAlertDetails = 2131296801;
        public static int textViewAlertFecha = 2131296802;
        public static int textViewAlertTipo = 2131296803;
        public static int textViewAlertUbicacion = 2131296804;
        public static int textViewAlertValorActual = 2131296805;
        public static int textViewAssetId = 2131296806;
        public static int textViewAssetLocation = 2131296807;
        public static int textViewAssetMainTitle = 2131296808;
        public static int textViewAssetState = 2131296809;
        public static int textViewAssetTitle = 2131296810;
        public static int textViewAssetType = 2131296811;
        public static int textViewCriticValue = 2131296812;
        public static int textViewLastCriticUpdate = 2131296813;
        public static int textViewLatestValues = 2131296814;
        public static int textViewLocation = 2131296815;
        public static int textViewMaintenanceDate = 2131296816;
        public static int textViewMaintenanceDescription = 2131296817;
        public static int textViewMaintenanceTechnician = 2131296818;
        public static int textViewMaintenanceType = 2131296819;
        public static int textViewNoMaintenanceRecords = 2131296820;
        public static int textViewScreenTitle = 2131296821;
        public static int textViewTitle = 2131296822;
        public static int username = 2131296856;
        public static int userpass = 2131296857;
        public static int view = 2131296860;
        public static int view2 = 2131296861;

        private id() { }
    }

    public static final class layout {
        public static int activity_activos_alertas = 2131492892;
        public static int activity_home = 2131492893;
        public static int activity_mostrar_activos = 2131492894;
        public static int activo_independiente = 2131492895;
        public static int agregar_activo = 2131492896;
        public static int content_main = 2131492899;
        public static int dialog_maintenance_detail = 2131492916;
        public static int list_item_alert = 2131492919;
        public static int list_item_asset = 2131492920;
        public static int list_item_asset_alerta = 2131492921;
        public static int list_item_maintenance_record = 2131492922;
        public static int login = 2131492923;
        public static int mantenimiento_vista = 2131492929;
        public static int sensor_input_pair = 2131492985;

        private layout() { }
    }

    public static final class menu {
        public static int menu_main = 2131623936;

        private menu() { }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
        public static int ic_logo = 2131689475;
        public static int ic_logo_foreground = 2131689476;
        public static int ic_logo_round = 2131689477;

        private mipmap() { }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() { }
    }

    public static final class string {
        public static int action_settings = 2131951643;
        public static int app_name = 2131951647;
        public static int firebase_database_url = 2131951694;
        public static int first_fragment_label = 2131951695;
        public static int gcm_defaultSenderId = 2131951696;
        public static int google_api_key = 2131951697;
        public static int google_app_id = 2131951698;
        public static int google_crash_reporting_api_key = 2131951699;
        public static int google_storage_bucket = 2131951700;
        public static int lorem_ipsum = 2131951704;
        public static int next = 2131951807;
        public static int previous = 2131951813;
        public static int project_id = 2131951814;
        public static int second_fragment_label = 2131951819;

        private string() { }
    }

    public static final class style {
        public static int Base_Theme_RendaVex = 2132017272;
        public static int Theme_RendaVex = 2132017783;

        private style() { }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() { }
    }
}
