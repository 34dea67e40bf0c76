/*
 * Holds the client's user-facing strings as public static fields, mostly Vietnamese, plus some
 * icon file names. Other classes read entries by fixed array index, for example confirmTitles by
 * option, infoLabels[2] for plant info and statLabels[0..5] for the stat rows. Reordering or
 * shortening an array therefore changes or breaks what those screens show.
 */
package unnamed;

public final class Text
{
  public static String notEnoughItems = "Không đủ vật phẩm. Đang mua thêm...";
  /**
   * The trailing space lets a number or name be appended directly.
   */
  public static String nextFarmTitle = "Next Farm ";
  public static String atmLabel = "ATM";
  public static String foodLabel = "Thức ăn";
  public static String wakeUpEarlyMsg = "Oh ! Dậy sơm thế ?";
  public static String goodMorningMsg = "Chúc buổi sáng tốt lành";
  public static String noonMsg = "Trưa rùi nè !";
  public static String onlineGreeting = "Tungfunny7x: Chúc bạn Online vui vẻ!";
  public static String studyMsg = "Học bài đi gái :v";
  public static String goodNightMsg = "khuy rùi, ngủ ik tềnh iu ơi";
  public static String notHungryMsg = "Không đói\n";
  public static String coffeeLabel = "fê toá";
  public static String notSupportedMsg = "Chưa hỗ trợ";
  public static String noFeedMsg = "Không cho ăn. \nTất cả đều no";
  public static String feedDoneMsg = "Cho ăn xong";
  public static String addStaffLabel = "Thêm NV";
  /**
   * Some entries are fragments meant to be joined around a count, which is why one ends and
   * another begins with a space.
   */
  public static String[] sellMessages = {
		  	"Đang bán", 
		  	"Em còn bé !", 
		  	"Bơm máu đi đã", 
		  	"Bye bye (^Tungfunny7x^)", 
		  	"Đã bán ", 
		  	" con", 
		  	"Không có gì để bán"};
  public static String[] sellOptions = {"Bán gà", "Bán cá", "Bán All"};
  /**
   * The last entry of each action-message array is the text for having nothing to do.
   */
  public static String[] sprayMessages = {
	  	"Đang bơm thuốc ...", 
	  	"Hêt thuốc bổ", 
	  	"Đã bơm thuốc", 
	  	"Bơm thuốc xong", "Không có gì để làm"};
  public static String[] healMessages = {
	  	"Đang chữa bệnh...", 
	  	"Hết tiêu chảy", 
	  	"Hết thuốc tiêu chảy", 
	  	"Hết cúm", 
	  	"Hết thuốc cúm", 
	  	"Chữa xong", 
	  	"Không có gì để làm"};
  public static String[] plowMessages = {
	  	"Đang làm đất...", 
	  	"Đã làm đất xong", 
	  	"Không có việc gì để làm"};
  public static String[] seedMessages = {
	  	"Đang gieo hạt ...", 
	  	"Hết giống rồi! \nMua thêm đi !", 
	  	"Đã gieo hạt xong", 
	  	"Không có việc gì để làm"};
  public static String emptySeedStock = "Kho đã hết giống.";
  public static String creditText = "Avatar đánh caro + cờ tướng\n\nMod by Tungfunny7x";
  public static String hihiPrefix = "hihi, ";
  public static String hihiText = "hihi,";
  public static String[] clanMessages = {"Mèo Mun", "Tungfunny7x", "Hủy", "Chúc ACE online vui vẻ nhé :)"};
  public static String[] fertilizeMessages = {
	  	"Không có phân", 
	  	"cứ từ từ...", 
	  	"Hết phân bón", 
	  	"Đã bón phân", 
	  	"Không bón phân \nTất cả cây đều khỏe"};
  public static String[] helpTexts = {
	  	"ấn sang phải đi :)", 
	  	"sang cái nữa :v", 
	  	"Tắt", 
	  	"ote đi, hihi", 
	  	"Mèo Mun", 
	  	"Avatar đánh Caro và cờ tướng được Mod Edit bởi Tungfunny7x.\n- \n-\n-\n-- Giới thiệu về clan Mèo Mun\n* Clan được PC tungfunny7x thành lập vào ngày 02/12/2014\n* Clan hoạt động tại Thành Phố Diệu Kỳ-Khu cưới cũ-khu 11 và 13.\n* Clan thiên về chất hơn lượng\n* Châm Ngôn: Mèo Mun nơi hội tụ một gia đình.\n** Chúc ACE online vui vẻ.", 
	  	"Tungfunny7x"
	  	};
  public static String[] waterMessages = {"Đang tưới", "Đã tưới nước"};
  public static String[] harvestMessages = {"Đang thu hoạch", "Đã thu hoạch\nGieo hạt ngay?", "Không có gì  !"};
  public static String[] pestMessages = {"cứ từ từ...", "Hết thuốc diệt cỏ rổi", "Hết thuốc trừ sâu", "Đã diệt cỏ và sâu", "Không có cỏ và sâu !"};
  public static String[] menuItems = {"Chăm sóc", "Nông trại", "Vật nuôi", "Siêu thị Farm", "--Tôi s2 Bạn--", "Nam s2 Mai", "Chuyển NV", "Pi.Pi"};
  public static String[] subMenuItems = {"V.i.P", "Tiện ích,", "Chuyển NV", "Nam s2 Mai"};
  public static String[] autoMenuItems = {"ấn zào ik", "Xem giờ", "AutoKiss"};
  /**
   * Image resource names loaded by file name, so each must match a bundled file exactly.
   */
  public static String[] iconFileNames = {"bug_delete.png", "cookie_chocolate.png", "cart.png", "tree.png", "apple.png", "cure.png", "vac.png", "money.png"};
  public static String[] actionLabels = {"Diệt cỏ, sâu", "Bón phân", "Thu hoạch", "Gieo hạt", "Cho ăn", "Chữa bệnh", "Bơm thuốc", "Bán", "Tưới nước", "Làm đất"};
  /**
   * Fragments placed around countdown numbers, with their spaces and the colon separator kept as
   * shown.
   */
  public static String[] countdownLabels = {"con song ", " ngay", ":"};
  public static String[] autoKissLabels = {"Bật Auto Kiss", "Tắt Auto Kiss", "Trở về", "AutoKiss"};
  public static String[] kissMessages = {"hi hi, iu toá ", "hỗng iu nữa"};
  public static String[] endOfListMessages = {"Tungfunny7x", "Đã hết danh sách \nQuay lại đầu danh sách ?"};
  public static String[] accountMessages = {"Nhập Tài Khoản", "Nhập Mật Khẩu", "Đã tồn tại", "Thêm vào thành công", "Chọn menu -> thêm vào", "Chọn nhân vật", "Trở về", "Đang chuyển tài khoản"};
  public static String[] buyLabels = {"Mua", "Mua Vật Nuôi", "Số lượng:"};
  public static String[] buyErrorMessages = {"Số lượng:", "Số lần mua không đúng", "Mua giống"};
  public static String buyLabel = "Mua";
  public static String authorName = "Tungfunny7x";
  public static String buyConfirmText = "\nMua?";
  /**
   * Static fields initialise in declaration order, so this copies buyLabel only because buyLabel
   * is declared above it. Reassigning buyLabel later does not change this field.
   */
  public static String purchaseTitle = buyLabel;
  /**
   * Indexed by the confirm action's option, so it needs an entry for every option used.
   */
  public static String[] confirmTitles = {"Chăm sóc cây này?", "Thu hoạch cây này?"};
  /**
   * The leading spaces on these suffixes separate them from the number they follow.
   */
  public static String amountSuffix = " quả";
  public static String timeLabel = "Thời gian: ";
  public static String priceLabel = "Giá: ";
  public static String currencySuffix = " xu";
  public static String LOADING = "Đang tải...";
  public static String remainingLabel = "Còn lại: ";
  /**
   * Index 2 prefixes the info line in plant entries and is followed by ": " and the value.
   */
  public static String[] infoLabels = {"Tên", "Trạng thái", "Thông tin"};
  /**
   * The first label ends in a space because the level number is appended straight after it.
   */
  public static String[] statLabels = {"Cấp ", "Sức mạnh", "Nhanh nhẹn", "May mắn", "Thể lực", "Quyến rũ"};
  public static String shopMessage = "Mời bạn vào Siêu thị Farm!";
  public static String[] deleteLabels = {"Xóa", "Tungfunny7x", "Xóa thành công!", "9.9.9"};
  static
  {
    // These arrays are locals of the static initialiser and are not stored in any field.
    String[] careLabels = { "Chăm sóc All", "Chăm sóc cây", "Chăm sóc VN" };
    String[] doneLabels = new String[1];
    doneLabels[0] = "Xong";
  }
}
