// Stand-in for the app's backend: the small seed data the replacement server starts from (and reset() returns to).
package ru.zenmerex.sianie.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Base64;

public final class Seed {
    public static final String ADMIN_ID = "1", ADMIN_PHONE = "+79990000001", ADMIN_EMAIL = "admin@example.com", ADMIN_PASSWORD = "admin123";
    /** A fully set-up user (location Краснодар, garden 1): login opens Main. */
    public static final String USER_ID = "2", USER_PHONE = "+79990000002", USER_EMAIL = "ivan@example.com", USER_PASSWORD = "user123";
    public static final String OTHER_ID = "3", OTHER_PHONE = "+79990000003", OTHER_PASSWORD = "user123";
    public static final String GARDEN_CITY = "1", GARDEN_OTHER = "2"; // 1's Title equals the city Краснодар; 2 matches no city
    /** Base chats: GENERAL (writable), NEWS (read-only), GROUP with children GROUP_CHILD and 5, NEW (not yet subscribed), HIDDEN (hidden by USER). */
    public static final String CHAT_GENERAL = "1", CHAT_NEWS = "2", GROUP = "3", GROUP_CHILD = "4", CHAT_NEW = "6", CHAT_HIDDEN = "7";
    /** Garden 1: admin chat, admin group with a read-only child 12 and child 13, button chat. */
    public static final String GARDEN_CHAT = "10", GARDEN_GROUP = "11", GARDEN_GROUP_READONLY = "12", BUTTON_CHAT = "14";

    private static final String DATA = "{phoneCodes:[{Title:'Беларусь',Code:'+375',Bold:'N'},{Title:'Казахстан',Code:'+7',Bold:'N'},"
            + "{Title:'Россия',Code:'+7',Bold:'Y'}],"
            + "countries:[{CountryID:'1',Code:'ru',TitleRU:'Россия',CountRegions:'2',CountCities:'3'},"
            + "{CountryID:'2',Code:'by',TitleRU:'Беларусь',CountRegions:'1',CountCities:'1'},{CountryID:'3',Code:'kz',TitleRU:'Казахстан',CountRegions:'0',CountCities:'0'}],"
            + "regions:[{RegionID:'1',CountryID:'1',Code:'ru-mos',TitleRU:'Московская область',CountCities:'2'},"
            + "{RegionID:'2',CountryID:'1',Code:'ru-kda',TitleRU:'Краснодарский край',CountCities:'1'},{RegionID:'3',CountryID:'2',Code:'by-mi',TitleRU:'Минская область',CountCities:'1'}],"
            + "cities:[{CityID:'1',CountryID:'1',RegionID:'1',Code:'msk',TitleRU:'Москва',TitleFullRU:'Москва, Московская область, Россия'},"
            + "{CityID:'2',CountryID:'1',RegionID:'1',Code:'khimki',TitleRU:'Химки',TitleFullRU:'Химки, Московская область, Россия'},"
            + "{CityID:'3',CountryID:'1',RegionID:'2',Code:'krd',TitleRU:'Краснодар',TitleFullRU:'Краснодар, Краснодарский край, Россия'},"
            + "{CityID:'4',CountryID:'2',RegionID:'3',Code:'minsk',TitleRU:'Минск',TitleFullRU:'Минск, Минская область, Беларусь'}],"
            + "gardens:[{GardenID:'1',Title:'Краснодар',CityCode:'krd',SmileBlocked:'N',AdminPhone:'+78612000001',"
            + "DiscountDescription1:'<p>Скидка 5% по карте</p>',DiscountDescription2:'<p>Получите карту покупателя</p>',"
            + "DiscountDescription3:'<p>Покажите карту на кассе</p>',Sections:[{SectionID:'1',Title:'Товары',Link:'https://example.com/products',SectionImage:'IMG'},"
            + "{SectionID:'2',Title:'Акции',Link:'https://example.com/sales',SectionImage:'IMG'},{SectionID:'3',Title:'Контакты',Link:'https://example.com/contacts',SectionImage:'IMG'}]},"
            + "{GardenID:'2',Title:'Садовый центр на Ленинском',SmileBlocked:'Y',AdminPhone:'+74950000002',DiscountDescription1:'<p>Скидка по карте</p>',"
            + "DiscountDescription2:'<p>Оформите карту</p>',DiscountDescription3:'<p>Карта с вами?</p>',Sections:[{SectionID:'4',Title:'Товары',"
            + "Link:'https://example.com/products2',SectionImage:'IMG'},{SectionID:'5',Title:'Мастер-классы',Link:'https://example.com/classes',SectionImage:'IMG'}]}],"
            + "guides:[{GuideID:'1',Title:'Посадка роз',Link:'https://example.com/guides/roses',GuideImage:'IMG',GuideIcon:'IMG'},"
            + "{GuideID:'2',Title:'Уход за томатами',Link:'https://example.com/guides/tomatoes',GuideImage:'IMG',GuideIcon:'IMG'}]}";

    private Seed() {}

    static void fill(Backend b) {
        b.blobs.put("p", new Backend.Blob("placeholder.png", "image/png",
                Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")));
        String img = b.url("p");
        JsonObject d = JsonParser.parseString(DATA.replace("IMG", img)).getAsJsonObject();
        b.phoneCodes = d.getAsJsonArray("phoneCodes");
        for (var e : b.phoneCodes) for (String k : new String[]{"ImageUrl", "ImageURL", "Image"}) e.getAsJsonObject().addProperty(k, img);
        b.countries = d.getAsJsonArray("countries");
        b.regions = d.getAsJsonArray("regions");
        b.cities = d.getAsJsonArray("cities");
        b.gardens = d.getAsJsonArray("gardens");
        b.guides = d.getAsJsonArray("guides");
        b.about = "<h3>О приложении</h3><p>Чаты и новости садовых центров.</p><img src=\"" + img + "\"/>";

        Backend.User admin = b.newUser(ADMIN_PHONE, ADMIN_PASSWORD, "Анна", "Админова", "Павловна", ADMIN_EMAIL);
        admin.p("IsAdmin", "Y");
        admin.p("Role", "admin");
        b.locate(admin, "krd");
        b.locate(b.newUser(USER_PHONE, USER_PASSWORD, "Иван", "Петров", "Сергеевич", USER_EMAIL), "krd");
        Backend.User other = b.newUser(OTHER_PHONE, OTHER_PASSWORD, "Ольга", "Смирнова", "", "");
        b.locate(other, "msk");
        b.setGarden(other, Backend.find(b.gardens, "GardenID", GARDEN_OTHER));

        b.addChat(1, "Общий чат", "Chat", null, "base", null, true, "SUBSCRIBED");
        b.addChat(2, "Новости", "Chat", null, "base", null, false, "SUBSCRIBED");
        b.addChat(3, "Обмен опытом", "Group", null, "base", null, true, "SUBSCRIBED");
        b.addChat(4, "Розы", "Chat", 3, "base", null, true, "SUBSCRIBED");
        b.addChat(5, "Томаты", "Chat", 3, "base", null, true, "SUBSCRIBED");
        b.addChat(6, "Барахолка", "Chat", null, "base", null, true, "NEW").convert = "Y";
        b.addChat(7, "Флудилка", "Chat", null, "base", null, true, "NEW");
        b.members.put(USER_ID + ":7", "HIDDEN");
        b.addChat(10, "Администрация сада", "Chat", null, "admin", GARDEN_CITY, true, "SUBSCRIBED");
        b.addChat(11, "Акции сада", "Group", null, "admin", GARDEN_CITY, true, "SUBSCRIBED");
        b.addChat(12, "Скидки недели", "Chat", 11, "admin", GARDEN_CITY, false, "SUBSCRIBED");
        b.addChat(13, "Новинки", "Chat", 11, "admin", GARDEN_CITY, true, "SUBSCRIBED");
        b.addChat(14, "Задать вопрос", "Chat", null, "button", GARDEN_CITY, true, "SUBSCRIBED");
        b.addChat(20, "Администрация", "Chat", null, "admin", GARDEN_OTHER, true, "SUBSCRIBED");
        b.addChat(21, "Консультант", "Chat", null, "button", GARDEN_OTHER, true, "SUBSCRIBED");

        long t = 600;
        Backend.Msg hello = b.addMsg(1, OTHER_ID, "Всем привет! Кто уже посадил рассаду?", Backend.time(t--), null);
        b.addMsg(1, ADMIN_ID, "Добро пожаловать в общий чат.", Backend.time(t--), null).readBy.add(USER_ID);
        b.addMsg(1, USER_ID, "Я посадил томаты на прошлой неделе, звоните +79991112233", Backend.time(t--), hello.id);
        b.addMsg(2, ADMIN_ID, "Открыт новый садовый центр.", Backend.time(t--), null);
        b.addMsg(4, OTHER_ID, "Как укрыть розы на зиму?", Backend.time(t--), null);
        b.addMsg(5, USER_ID, "Томаты лучше подвязывать.", Backend.time(t--), null);
        b.addMsg(6, OTHER_ID, "Продам лопату, телефон +79995554433", Backend.time(t--), null);
        b.addMsg(7, OTHER_ID, "Просто поболтать.", Backend.time(t--), null);
        for (int c : new int[]{10, 12, 13, 14, 20, 21}) b.addMsg(c, ADMIN_ID, "Сообщение администрации в чате «" + b.chats.get(c).title + "»", Backend.time(t--), null);
    }
}
