#!/usr/bin/env python3
"""Stand-in for the web sites the tools drive (the store, the seller site, its catalog editor,
the shipping site and two carriers' tracking pages), which cannot be reached here.

An HTTP proxy on 127.0.0.1:$STUB_PORT (default 8899). CONNECT is answered by wrapping the
connection in TLS with a throwaway self-signed certificate made at start with openssl; each
request is then served by its Host and path. State is held in memory, seeded from stubs/data/*.tsv;
every action the tools take changes it and is appended as one line to $STUB_LOG
(default stubs/sites.log). Sign-in accepts any e-mail and password.
"""
import csv, datetime, email, html, io, json, os, socketserver, ssl, subprocess, tempfile, threading, zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit, quote

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(os.environ.get("STUB_PORT", "8899"))
LOG = os.environ.get("STUB_LOG", os.path.join(HERE, "sites.log"))
LOCK = threading.Lock()


def load(name):
    with open(os.path.join(HERE, "data", name + ".tsv"), newline="") as f:
        return list(csv.DictReader(f, delimiter="\t"))


PRODUCTS = {p["asin"]: p for p in load("products")}
ORDERS = load("orders")
TRACKING = {t["number"]: t for t in load("tracking")}
LISTINGS = load("listings")
FEEDBACK = {f["order"]: f for f in load("feedback")}
CLAIMS = {c["claim"]: c for c in load("claims")}


def log(*words):
    with LOCK, open(LOG, "a") as f:
        f.write("\t".join(str(w) for w in words) + "\n")


def page(title, body, script=""):
    return "<html><head><title>%s</title><script>%s</script></head><body>%s</body></html>" % (title, script, body)


E = html.escape


# ---- the store ----------------------------------------------------------------------------------

CHECKOUT, PLACED = {}, []
ADDRESS = ["name", "line1", "line2", "city", "state", "zip"]


def form(action, inner):
    return '<form method="post" action="/gp/buy/%s">%s</form>' % (action, inner)


def checkout(req):
    """The store's checkout, one step a page; CHECKOUT holds the order under way."""
    step = req.path.rsplit("/", 1)[-1]
    if step == "add":
        CHECKOUT.clear()
        CHECKOUT["asin"] = req.q("asin")
        return 200, page("Cart", form("start", '<input type="submit" name="proceedToRetailCheckout" value="Proceed to checkout">'))
    if step == "start":
        return 200, page("Select a shipping address", '<a id="add-new-address-popover-link" href="/gp/buy/new">Add a new address</a>')
    if step == "new":
        ids = ["FullName", "AddressLine1", "AddressLine2", "City", "StateOrRegion", "PostalCode"]
        return 200, page("Add an address", form("verify", "".join('<input id="enterAddress%s" name="%s">' % f for f in zip(ids, ADDRESS))
                                                         + '<input id="address-submit" type="submit" value="Use this address">'))
    if step == "verify":
        CHECKOUT["entered"] = [req.q(f) for f in ADDRESS]
        return 200, page("Verify your address", form("use", "Suggested: %s" % E(" ".join(CHECKOUT["entered"]).upper())
                         + '<button id="use-original-address" name="choice" value="original">Use as entered</button>'
                         + '<button name="choice" value="suggested">Use suggested</button>'))
    if step == "use":
        CHECKOUT["address"] = [v.upper() if req.q("choice") == "suggested" else v for v in CHECKOUT["entered"]]
        return 200, page("Choose delivery", form("shipping", '<input type="radio" name="shipping" value="standard">Standard'
                                                          '<input id="continue-shipping" type="submit" value="Continue">'))
    if step == "shipping":
        CHECKOUT["shipping"] = req.q("shipping")
        return 200, page("Choose payment", form("payment", '<input type="radio" name="payment" value="card">Card'
                                                        '<input id="continue-payment" type="submit" value="Continue">'))
    notice = PRODUCTS[CHECKOUT["asin"]]["checkout"]
    if step in ("payment", "assembly"):
        CHECKOUT[step] = req.q(step)
    if step == "payment" and notice == "assembly":
        return 200, page("Add assembly", form("assembly", '<button id="decline-assembly" name="assembly" value="no">No thanks</button>'
                                                      '<button name="assembly" value="yes">Add professional assembly</button>'))
    if step in ("payment", "assembly") and notice == "delayed":
        return 200, page("Delivery date changed", form("delivery", '<input id="accept-delivery-change" type="submit" value="Continue">'))
    if step in ("payment", "assembly", "delivery"):
        return 200, page("Review your order", form("place", '<input type="submit" name="placeYourOrder1" value="Place your order">'))
    if step == "place":
        order = [CHECKOUT["asin"]] + CHECKOUT["address"]
        if order in PLACED and not req.q("force"):
            return 200, page("Duplicate order", form("place", '<input type="hidden" name="force" value="1">'
                                                             '<input id="place-duplicate-order" type="submit" value="Place order anyway">'))
        PLACED.append(order)
        log("order", *order + ["assembly:" + CHECKOUT.get("assembly", "no")])
        CHECKOUT.clear()
        return 200, page("Thank you", '<h4 id="order-confirmation">Order placed, thanks!</h4>')
    return 404, page("Not found", "not found")


def store(req):
    if req.path in ("/gp/sign-in.html", "/ap/signin"):
        return sign_in(req, "https://www.amazon.com/")
    if req.path.startswith("/gp/offer-listing/"):
        asin = req.path.rsplit("/", 1)[-1]
        if PRODUCTS[asin]["checkout"] == "unavailable":
            return 200, page("Offers", '<div id="outOfStock">Currently unavailable.</div>')
        return 200, page("Offers", '<form method="post" action="/gp/buy/add"><input type="hidden" name="asin" value="%s">%s'
                         '<input type="submit" name="submit.addToCart" value="Add to Cart"></form>' % (E(asin), E(PRODUCTS[asin]["title"])))
    if req.path.startswith("/gp/buy/"):
        return checkout(req)
    if req.path == "/" and not signed_in(req):
        return 200, page("Store", '<span id="nav-greeting">Hello, seller</span>')
    if req.path.startswith("/dp/"):
        p = PRODUCTS.get(req.path[4:].strip("/"))
        if not p:
            return 404, page("Not found", "no such product")
        family = [q["asin"] for q in PRODUCTS.values() if p["parent"] and p["parent"] in (q["parent"], q["asin"])]
        data = ""
        if len(family) > 1:
            data = json.dumps({"dimToAsinMapData": {"0_%d" % i: a for i, a in enumerate(family)}})
            data = '<script>var a = "ImageBlockMagnifierView"; var b = %s; var c = "thumbExperimentEnabledValue";</script>' % data
        return 200, page(E(p["title"]), '<a id="bylineInfo">%s</a><h1><span id="productTitle">%s</span></h1>%s'
                         % (E(p["brand"]), E(p["title"]), data))
    if req.path == "/":
        return 200, page("Store", "<h1>Store</h1>")
    return 404, page("Not found", "not found")


# ---- sign-in, shared by the store and the seller site --------------------------------------------

def signed_in(req):
    """None when the request carries the session cookie, else the sign-in form that leads back."""
    if "session=" in req.headers.get("Cookie", ""):
        return None
    back = "https://%s%s" % (req.site, req.path_qs)
    return redirect("/ap/signin?return=" + quote(back, safe=""))


def sign_in(req, home):
    if req.command == "POST":
        log(req.site, "signin", req.q("email"))
        return 302, "", {"Location": req.q("return") or home, "Set-Cookie": "session=1; Path=/"}
    back = req.q("return") or req.q("openid.return_to") or home
    return 200, page("Amazon Sign-In", '<form method="post" action="/ap/signin"><input type="hidden" name="return" value="%s">'
                     '<input id="ap_email" name="email"><input id="ap_password" name="password" type="password">'
                     '<input id="signInSubmit" type="submit" value="Sign-In"></form>' % E(back))


# ---- the seller site ------------------------------------------------------------------------------

def inventory(req):
    table = dict(part.split(":", 1) for part in req.q("tbla_myitable").split(";") if ":" in part)
    term, number, fbm = table.get("search", "").strip().lower(), int(table.get("pagination", "1")), "fulfilledBy" in table
    found = [l for l in LISTINGS if term in " ".join((l["title"], l["asin"], l["sku"])).lower()]
    if not found:
        return 200, page("Inventory", '<input id="myitable-search">You currently have no listings')
    found = [l for l in found if l["channel"] == "merchant" or not fbm]
    pages = max(1, (len(found) + 1) // 2)
    url = "/hz/inventory/?tbla_myitable=search:%s;pagination:%%d;%%s" % quote(term)
    filtered = "fulfilledBy:FulfilledByMerchant;" if fbm else ""
    rows = "".join('<tr data-delayed-dependency-data="%s"><td>%s</td><td><a href="https://catalog.amazon.com/abis/product/copy?sku=%s">Copy listing</a></td></tr>'
                   % (E(json.dumps({"Sku": l["sku"], "GlType": "gl_home", "Asin": l["asin"], "ProductType": "HOME", "Price": l["price"]},
                                   separators=(",", ":"))), E(l["title"]), quote(l["sku"]))
        for l in found[2 * number - 2:2 * number])
    more = '<a href="%s#next">Next</a>' % (url % (number + 1, filtered)) if number < pages else ""
    return 200, page("Inventory", '<input id="myitable-search" value="%s"><input type="radio" value="FulfilledByMerchant" onclick="location.href=\'%s\'">'
                     '<table>%s</table><span class="mt-totalpagecount">of %d</span>%s'
                     % (E(term), url % (number, "fulfilledBy:FulfilledByMerchant;"), rows, pages, more))


def feedback(req):
    shown = [f for f in FEEDBACK.values() if f["state"] == "present"][int(req.q("currentPage", "1")) * 2 - 2:][:2]
    if not shown:
        return 200, page("Feedback Manager", "No feedback is available for this period")
    return 200, page("Feedback Manager", "<div>%s end</div>" % "".join("Rating: <font>%s</font> Order: %s " % (f["score"], f["order"]) for f in shown))


def order_details(req):
    f = FEEDBACK.get(req.q("orderId"), {"state": "none"})
    text = {"present": "The buyer left you feedback for this order", "removed": "The feedback for this order was removed",
            "none": "The buyer has not left you feedback for this order yet"}.get(f["state"])
    return 200, page("Order Details", '<div id="myo-seller-feedback-section">%s</div>' % text if text else "Cancelled")


def contact_us(req):
    step = req.path.rsplit("/", 1)[-1]
    if step == "selling":
        return 200, page("Contact us", '<a id="subcategory-feedback" href="/cu/contact-us/feedback">Customer feedback</a>')
    if step == "feedback" and req.q("orderId"):
        return 200, page("Contact us", '<a id="order-message-link" href="/cu/contact-us/message?orderId=%s">Send a message</a>' % quote(req.q("orderId")))
    if step == "feedback":
        return 200, page("Contact us", '<form><input id="order-id-input" name="orderId"><button id="order-search" type="submit">Search</button></form>')
    if step == "message" and req.command == "POST":
        FEEDBACK.setdefault(req.q("orderId"), {"state": "none"}).setdefault("messages", []).append(req.q("body"))
        log("message", req.q("orderId"), req.q("body"))
        return 200, page("Contact us", "Your message was sent")
    if step == "message":
        return 200, page("Contact us", '<form method="post"><input type="hidden" name="orderId" value="%s"><textarea id="message-body" name="body"></textarea>'
                         '<button id="send-message" type="submit">Send</button></form>' % E(req.q("orderId")))
    return 200, page("Contact us", '<a id="help-option-selling" href="/cu/contact-us/selling">Selling on Amazon</a>')


def claims(req):
    c = CLAIMS.get(req.q("claimId"))
    if c and req.command == "POST":
        c["answer"] = req.q("answer")
        log("claim", c["kind"], c["order"], c["answer"])
        return redirect("/gp/guarantee-claims/home.html?getType=getActionRequired")
    if c:
        return 200, page("Claim " + c["claim"], '<form method="post"><input type="hidden" name="claimId" value="%s">%s %s'
                         '<textarea id="claim-response" name="answer"></textarea><button id="submit-response" type="submit">Submit</button></form>'
                         % (E(c["claim"]), E(c["kind"]), E(c["order"])))
    rows = "".join('<tr data-claim-type="%s"><td>%s</td><td>%s</td><td><a href="/gp/guarantee-claims/claim.html?claimId=%s">Respond</a></td></tr>'
                   % (E(c["kind"]), E(c["kind"]), E(c["order"]), E(c["claim"])) for c in CLAIMS.values() if not c["answer"])
    return 200, page("A-to-z Guarantee Claims", '<select id="sorting"><option>Newest</option></select><table>%s</table>' % rows)


def seller(req):
    if req.path == "/ap/signin":
        return sign_in(req, "https://sellercentral.amazon.com/gp/homepage.html")
    gate = signed_in(req)
    if gate:
        return gate
    if req.path.startswith("/hz/inventory"):
        return inventory(req)
    if req.path.startswith("/gp/feedback-manager"):
        return feedback(req)
    if req.path.startswith("/hz/orders/details"):
        return order_details(req)
    if req.path.startswith("/gp/guarantee-claims"):
        return claims(req)
    if req.path.startswith("/cu/contact-us"):
        return contact_us(req)
    return 200, page("Seller Central", '<span id="nav-greeting">Hello, seller</span>')


def listing(sku):
    return next(l for l in LISTINGS if l["sku"] == sku)


DRAFTS = []
TABS = [("item_name", "title", "input"), ("product_description", "description", "textarea"), ("generic_keywords", "keywords", "input"),
        ("standard_price", "price", "input")]


def copy_listing(req):
    """A copied listing's edit pages, one tab a page; saving creates the new listing."""
    if req.path.endswith("/copy"):
        DRAFTS.append(dict(listing(req.q("sku"))))
        return redirect("/abis/listing/edit?draft=%d&tab=0" % (len(DRAFTS) - 1))
    draft, tab = DRAFTS[int(req.q("draft"))], int(req.q("tab"))
    if req.command == "POST" and tab < len(TABS):
        draft[TABS[tab][1]] = req.q(TABS[tab][0])
        return redirect("/abis/listing/edit?draft=%s&tab=%d" % (req.q("draft"), tab + 1))
    if req.command == "POST":
        pictures = [name for key, names in sorted(req.query.items()) if key.startswith("image_") for name in names if name]
        draft.update(sku="COPY-%s" % req.q("draft"), asin="", quantity="0", pictures=pictures)
        LISTINGS.append(draft)
        log("listing", draft["title"], draft["price"], ",".join(pictures))
        return redirect("https://sellercentral.amazon.com/gp/homepage.html")
    if tab < len(TABS):
        field, key, tag = TABS[tab]
        inner = ('<textarea id="%s" name="%s">%s</textarea>' if tag == "textarea" else '<input id="%s" name="%s" value="%s">') % (field, field, E(draft[key]))
        inner += '<input id="next-tab" type="submit" value="Next">'
    else:
        inner = "".join('<input type="file" name="image_%d">' % i for i in range(1, 7)) + '<input id="main_submit_button" type="submit" value="Save">'
    return 200, page("Edit copy", '<form method="post" enctype="multipart/form-data">%s</form>' % inner)


def catalog(req):
    if req.path.startswith(("/abis/product/copy", "/abis/listing/")):
        return copy_listing(req)
    l = listing(req.q("sku"))
    if req.command == "POST":
        l["quantity"] = req.q("quantity")
        log("quantity", l["sku"], l["asin"], l["quantity"])
        return 200, page("Manage Inventory", "Saved")
    return 200, page("Edit Product", '<form method="post"><input type="hidden" name="sku" value="%s"><input id="quantity" name="quantity" value="%s">'
                     '<button id="main_submit_button" type="submit">Save and finish</button></form>' % (E(l["sku"]), E(l["quantity"])))


# ---- the shipping site ----------------------------------------------------------------------------

CALENDAR = """
var shown = 0, start = null;
function pad(n) { return (n < 10 ? "0" : "") + n; }
function iso(d) { return d.getFullYear() + "-" + pad(d.getMonth() + 1) + "-" + pad(d.getDate()); }
function ranges() { document.getElementById("ranges").style.display = "block"; }
function draw() {
  var now = new Date(), first = new Date(now.getFullYear(), now.getMonth() + shown, 1);
  var days = new Date(first.getFullYear(), first.getMonth() + 1, 0).getDate(), row = "";
  for (var d = 1; d <= days; d++) row += '<td class="available" onclick="pick(' + d + ')">' + d + "</td>";
  document.getElementById("calendar").innerHTML = '<table><tr><th class="prev" onclick="shown--; draw()">&lt;</th>'
    + "<th>" + iso(first).substring(0, 7) + '</th><td class="end-date">' + now.getDate() + "</td></tr><tr>" + row + "</tr></table>";
}
function pick(d) { var now = new Date(); start = new Date(now.getFullYear(), now.getMonth() + shown, d); }
function apply() { document.getElementById("from").value = iso(start || new Date()); document.getElementById("calendar").innerHTML = ""; }
// The export takes a second to prepare before its download starts.
function exportSheet() {
  var url = "/export?from=" + document.getElementById("from").value + "&to=" + iso(new Date());
  setTimeout(function () { location.href = url; }, 1000);
}
"""


def xlsx(rows):
    def cell(v):
        return '<c t="inlineStr"><is><t>%s</t></is></c>' % E(str(v))
    sheet = "".join("<row>%s</row>" % "".join(cell(v) for v in r) for r in rows)
    ns = 'xmlns="http://schemas.openxmlformats.org/spreadsheetml/2006/main"'
    rel = "http://schemas.openxmlformats.org/officeDocument/2006/relationships"
    pkg = "http://schemas.openxmlformats.org/package/2006/relationships"
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w") as z:
        z.writestr("[Content_Types].xml", '<Types xmlns="http://schemas.openxmlformats.org/package/2006/content-types">'
                   '<Default Extension="rels" ContentType="application/vnd.openxmlformats-package.relationships+xml"/>'
                   '<Default Extension="xml" ContentType="application/xml"/>'
                   '<Override PartName="/xl/workbook.xml" ContentType="application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml"/>'
                   '<Override PartName="/xl/worksheets/sheet1.xml" ContentType="application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml"/></Types>')
        z.writestr("_rels/.rels", '<Relationships xmlns="%s"><Relationship Id="rId1" Type="%s/officeDocument" Target="xl/workbook.xml"/></Relationships>' % (pkg, rel))
        z.writestr("xl/workbook.xml", '<workbook %s xmlns:r="%s"><sheets><sheet name="Orders" sheetId="1" r:id="rId1"/></sheets></workbook>' % (ns, rel))
        z.writestr("xl/_rels/workbook.xml.rels", '<Relationships xmlns="%s"><Relationship Id="rId1" Type="%s/worksheet" Target="worksheets/sheet1.xml"/></Relationships>' % (pkg, rel))
        z.writestr("xl/worksheets/sheet1.xml", "<worksheet %s><sheetData>%s</sheetData></worksheet>" % (ns, sheet))
    return out.getvalue()


def shipping(req):
    if req.path == "/export":
        today = datetime.date.today()
        rows = [o for o in ORDERS if req.q("from") <= str(today - datetime.timedelta(days=int(o["days_ago"]))) <= req.q("to")]
        log("shipping", "export", req.q("from"), req.q("to"), len(rows))
        body = xlsx([["OrderNumber", "OrderStoreName", "OrderShipStreet1"]] + [[o["number"], o["store"], o["street1"]] for o in rows])
        return 200, body, {"Content-Type": "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                           "Content-Disposition": "attachment; filename=orders.xlsx"}
    if req.command == "POST":
        return 200, page("Reports", '<input id="from" data-end-date-field-name="Report_EndDate" onclick="ranges()">'
                         '<ul id="ranges" class="ranges" style="display:none"><li>Today</li><li onclick="draw()">Custom Range</li></ul>'
                         '<div id="calendar"></div><button class="applyBtn" onclick="apply()">Apply</button>'
                         '<button onclick="exportSheet()">Export to Excel</button>', CALENDAR)
    return 200, page("Login", '<form method="post" action="/"><input id="username" name="username"><input id="password" name="password" type="password">'
                     '<button id="btn-login" type="submit">Login</button></form>')


# ---- the carriers ---------------------------------------------------------------------------------

def status(number):
    t = TRACKING.get(number)
    log("track", number)
    return t["status"] if t else "not found"


def usps(req):
    if req.path == "/manage/track":
        return 200, page("Tracking", '<h2 class="tracking hide-fromsighted">%s</h2>' % E(status(req.q("n"))))
    return 200, page("USPS", '<form action="/manage/track"><input id="track-package--input" name="n"></form>')


def dhl(req):
    result = '<div class="status-info"><h2>%s</h2></div>' % E(status(req.q("trackingnumber"))) if req.q("trackingnumber") else ""
    return 200, page("DHL", '<form><input name="trackingnumber"><button type="submit">Track</button></form>' + result)


SITES = {"www.amazon.com": store, "sellercentral.amazon.com": seller, "catalog.amazon.com": catalog, "ss5.shipstation.com": shipping, "www.usps.com": usps, "webtrack.dhlglobalmail.com": dhl}


# ---- the proxy ------------------------------------------------------------------------------------

class Proxy(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    host = None

    def log_message(self, *args):
        pass

    def q(self, name, default=""):
        return self.query.get(name, [default])[0]

    def handle(self):
        try:
            super().handle()
        except (ssl.SSLError, ConnectionError):
            pass  # the browser dropped the connection

    def do_CONNECT(self):
        self.send_response(200)
        self.end_headers()
        self.host = self.path.split(":")[0]
        self.connection = TLS.wrap_socket(self.connection, server_side=True)
        self.rfile = self.connection.makefile("rb")
        self.wfile = socketserver._SocketWriter(self.connection)
        self.close_connection = False

    def serve(self):
        url = urlsplit(self.path)
        host = self.host or url.hostname or self.headers.get("Host", "").split(":")[0]
        self.site, self.path, self.path_qs = host, url.path, self.path[self.path.find("/", 8) if "://" in self.path else 0:]
        self.query = parse_qs(url.query)
        body, kind = self.rfile.read(int(self.headers.get("Content-Length") or 0)), self.headers.get("Content-Type", "")
        if kind.startswith("multipart/"):
            for part in email.message_from_bytes(b"Content-Type: " + kind.encode() + b"\r\n\r\n" + body).get_payload():
                value = part.get_filename() or part.get_payload(decode=True).decode()
                self.query.setdefault(part.get_param("name", header="content-disposition"), []).append(value)
        elif body:
            self.query.update(parse_qs(body.decode(errors="replace")))
        site = SITES.get(host)
        answer = site(self) if site and self.path != "/favicon.ico" else (404, "not found")
        code, body, headers = (answer + ({},))[:3]
        if isinstance(body, str):
            body = body.encode()
        self.send_response(code)
        headers.setdefault("Content-Type", "text/html; charset=utf-8")
        for k, v in headers.items():
            self.send_header(k, v)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_POST = serve


def redirect(location):
    return 302, "", {"Location": location}


def make_tls():
    folder = tempfile.mkdtemp()
    cert, key = os.path.join(folder, "cert.pem"), os.path.join(folder, "key.pem")
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj", "/CN=stand-in",
                    "-keyout", key, "-out", cert], check=True, capture_output=True)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.set_ciphers("ALL:@SECLEVEL=0")
    context.load_cert_chain(cert, key)
    return context


TLS = make_tls()

if __name__ == "__main__":
    ThreadingHTTPServer.daemon_threads = True
    ThreadingHTTPServer(("127.0.0.1", PORT), Proxy).serve_forever()
