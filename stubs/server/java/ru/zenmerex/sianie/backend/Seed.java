// Stand-in for the app's backend: the small seed data the replacement server starts from (and reset() returns to).
package ru.zenmerex.sianie.backend;

import com.google.gson.JsonElement;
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
    /** Garden 1: admin chat, two button chats (and an admin group 11 with a read-only child 12 and child 13). */
    public static final String GARDEN_CHAT = "10", BUTTON_CHAT = "14";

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

    static void fill(Backend backend) {
        backend.blobs.put("p", new Backend.Blob("placeholder.png", "image/png",
                Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")));
        String image = backend.fileUrl("p");
        JsonObject data = JsonParser.parseString(DATA.replace("IMG", image)).getAsJsonObject();
        backend.phoneCodes = data.getAsJsonArray("phoneCodes");
        for (JsonElement phoneCode : backend.phoneCodes) {
            phoneCode.getAsJsonObject().addProperty("ImageUrl", image); // the flag
        }
        backend.countries = data.getAsJsonArray("countries");
        backend.regions = data.getAsJsonArray("regions");
        backend.cities = data.getAsJsonArray("cities");
        backend.gardens = data.getAsJsonArray("gardens");
        backend.guides = data.getAsJsonArray("guides");
        backend.aboutHtml = "<h3>О приложении</h3><p>Чаты и новости садовых центров.</p><img src=\"" + image + "\"/>";

        Backend.User admin = backend.newUser(ADMIN_PHONE, ADMIN_PASSWORD, "Анна", "Админова", "Павловна", ADMIN_EMAIL);
        admin.put("IsAdmin", "Y");
        admin.put("Role", "admin");
        backend.setLocation(admin, "krd");
        backend.setLocation(backend.newUser(USER_PHONE, USER_PASSWORD, "Иван", "Петров", "Сергеевич", USER_EMAIL), "krd");
        Backend.User other = backend.newUser(OTHER_PHONE, OTHER_PASSWORD, "Ольга", "Смирнова", "", "");
        backend.setLocation(other, "msk");
        backend.setGarden(other, Backend.findByKey(backend.gardens, "GardenID", GARDEN_OTHER));

        backend.addChat(1, "Общий чат", "Chat", null, "base", null, true, "SUBSCRIBED");
        backend.addChat(2, "Новости", "Chat", null, "base", null, false, "SUBSCRIBED");
        backend.addChat(3, "Обмен опытом", "Group", null, "base", null, true, "SUBSCRIBED");
        backend.addChat(4, "Розы", "Chat", 3, "base", null, true, "SUBSCRIBED");
        backend.addChat(5, "Томаты", "Chat", 3, "base", null, true, "SUBSCRIBED");
        backend.addChat(6, "Барахолка", "Chat", null, "base", null, true, "NEW").convertPhones = "Y";
        backend.addChat(7, "Флудилка", "Chat", null, "base", null, true, "NEW");
        backend.memberships.put(USER_ID + ":7", "HIDDEN");
        backend.addChat(10, "Администрация сада", "Chat", null, "admin", GARDEN_CITY, true, "SUBSCRIBED");
        backend.addChat(11, "Акции сада", "Group", null, "admin", GARDEN_CITY, true, "SUBSCRIBED");
        backend.addChat(12, "Скидки недели", "Chat", 11, "admin", GARDEN_CITY, false, "SUBSCRIBED");
        backend.addChat(13, "Новинки", "Chat", 11, "admin", GARDEN_CITY, true, "SUBSCRIBED");
        backend.addChat(14, "Задать вопрос", "Chat", null, "button", GARDEN_CITY, true, "SUBSCRIBED");
        backend.addChat(15, "Заказ рассады", "Chat", null, "button", GARDEN_CITY, true, "SUBSCRIBED");
        backend.addChat(20, "Администрация", "Chat", null, "admin", GARDEN_OTHER, true, "SUBSCRIBED");
        backend.addChat(21, "Консультант", "Chat", null, "button", GARDEN_OTHER, true, "SUBSCRIBED");

        long minutesAgo = 600;
        Backend.Message hello = backend.addMessage(1, OTHER_ID, "Всем привет! Кто уже посадил рассаду?", Backend.time(minutesAgo--), null);
        backend.addMessage(1, ADMIN_ID, "Добро пожаловать в общий чат.", Backend.time(minutesAgo--), null).readBy.add(USER_ID);
        backend.addMessage(1, USER_ID, "Я посадил томаты на прошлой неделе, звоните +79991112233", Backend.time(minutesAgo--), hello.id);
        backend.addMessage(2, ADMIN_ID, "Открыт новый садовый центр.", Backend.time(minutesAgo--), null);
        backend.addMessage(4, OTHER_ID, "Как укрыть розы на зиму?", Backend.time(minutesAgo--), null);
        backend.addMessage(5, USER_ID, "Томаты лучше подвязывать.", Backend.time(minutesAgo--), null);
        backend.addMessage(6, OTHER_ID, "Продам лопату, телефон +79995554433", Backend.time(minutesAgo--), null);
        backend.addMessage(7, OTHER_ID, "Просто поболтать.", Backend.time(minutesAgo--), null);
        for (int chatId : new int[]{10, 12, 13, 14, 20, 21}) {
            String text = "Сообщение администрации в чате «" + backend.chats.get(chatId).title + "»";
            backend.addMessage(chatId, ADMIN_ID, text, Backend.time(minutesAgo--), null);
        }
    }
}
